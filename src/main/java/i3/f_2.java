/*
 * A bottom sheet callback that redoes the sheet's top padding on every slide and state change. The
 * inset height b and the sheet's original top padding c are both captured once, in the
 * constructor.
 */
package i3;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet below the status bar: while the sheet reaches the top of the window, it
 * gets the status bar's height as top padding.
 */
public final class f_2 extends BottomSheetBehavior.BottomSheetCallback {
    public final View a;
    public final int b;
    public final int c;
    public Window d;

    public f_2(final View bottomSheet, final WindowInsetsCompat insets) {
        this.a = bottomSheet;
        this.b = insets.getSystemWindowInsetTop();
        this.c = bottomSheet.getPaddingTop();
    }

    /** Sets the window the sheet is shown in. */
    public void e(final Window window) {
        this.d = window;
    }

    private void pad(final View sheet) {
        // Padding grows by as much as the sheet overlaps the inset: b 60, c 16 and top 20 give 56,
        // while any top at or below 60 keeps 16.
        final int top = sheet.getTop() < this.b ? this.b - sheet.getTop() + this.c : this.c;
        sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }

    @Override
    public void onStateChanged(@NonNull final View bottomSheet, final int newState) {
        pad(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull final View bottomSheet, final float slideOffset) {
        pad(bottomSheet);
    }
}
