/*
 * Draws 27 labels, A to Z then #, in equal rows down the view and maps each touch to a row. chosen
 * remembers the current row, so the listener hears each row once while the finger slides, and
 * lifting the finger resets it.
 */
package elvotor.sesameos.ir.widget;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index beside a list: touching or sliding over a letter tells the listener that letter.
 */
public final class SideBar extends View {
    /**
     * The array's length sets the row count for both drawing and hit-testing, so changing it
     * changes both.
     */
    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Function1 listener;
    public int chosen = -1;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(Color.GRAY);
        this.paint.setTextAlign(Paint.Align.CENTER);
        // Sets the size to 11 scaled pixels, so it follows the user's font size setting.
        this.paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public final void setOnTouchingLetterChangedListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal share of the height; for example, a view 540 px tall gives
        // rows of 20 px.
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            // The baseline sits at three quarters of the row, so the text appears roughly centred
            // in it.
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell * 0.75f, this.paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Scales the touch height to a row. For example, y 100 in a 540 px view gives 100/540 × 27
        // = 5, which is F. Touches below the bottom give 27 or more, and the check below ignores
        // them.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reset so that the next touch tells the listener again, even if it lands on the same
            // letter.
            this.chosen = -1;
            return true;
        }
        if (index != this.chosen && index >= 0 && index < letters.length) {
            this.chosen = index;
            if (this.listener != null) {
                this.listener.invoke(letters[index]);
            }
        }
        // Always returns true, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
