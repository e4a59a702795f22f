/*
 * Both methods return root.findViewById(id); find also lets the caller take the result as a chosen
 * View subtype, without a check.
 */
package views;

import android.view.View;

/**
 * Looks up the views of an inflated layout.
 */
public final class ViewFinder {
    /**
     * The view with the id inside root, or null.
     */
    public static <T extends View> T find(View root, int id) {
        return root.findViewById(id);
    }

    public static View findChildViewById(View root, int id) {
        return root.findViewById(id);
    }
}
