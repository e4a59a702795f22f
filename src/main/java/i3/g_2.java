/*
 * A BottomSheetDialog that caches its behaviour and its sheet frame, looked up once by the
 * Material design_bottom_sheet id, when constructed.
 */
package i3;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A dialog that slides up from the bottom: v is its sheet's behaviour, y the sheet, C the callback
 * that keeps the sheet below the status bar.
 */
public class g_2 extends BottomSheetDialog {
    /**
     * Stays null until assigned from outside this class.
     */
    public f_2 C;
    public final BottomSheetBehavior v;
    public final FrameLayout y;

    public g_2(Context context) {
        super(context);
        this.v = getBehavior();
        this.y = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
