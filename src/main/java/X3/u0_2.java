package X3;

import android.view.View;

import navigation.NavigationHelper;

import r0.A_2;

import kotlin.comparisons.ComparisonsKt;

/**
 * Told whether loading an emoji font's metadata worked: E(metadata) on success, D(error) on
 * failure. Its statics compare two values (i) and find the navigation of a view (t).
 */
public abstract class u0_2 {
    public abstract void D(Throwable error);

    public abstract void E(Object metadata);

    /**
     * Compares two values, a null one first.
     */
    public static int i(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /**
     * The navigation of the screen that holds the view.
     */
    public static A_2 t(View view) {
        return NavigationHelper.findController(view);
    }
}
