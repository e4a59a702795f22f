/*
 * Holds the single Target that a host's menu items are passed to, and adds no logic of its own.
 */
package androidx.fragment.app;

import android.view.MenuItem;

/**
 * A provider of menu items to a host's menu: a handles the items.
 */
public final class U_2 {
    public final Target a;

    public U_2(Target a) {
        this.a = a;
    }

    /**
     * Handles a menu item; o(item) says whether it was handled.
     */
    public interface Target {
        boolean o(MenuItem item);
    }
}
