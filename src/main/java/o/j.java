package o;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Hears a menu: h(menu, item) when an item is chosen, true if handled; o(menu) when the menu mode
 * changes.
 */
public interface j extends MenuBuilder.Callback {
    boolean h(MenuBuilder menu, MenuItem item);

    void o(MenuBuilder menu);

    @Override
    default boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem item) {
        return h(menu, item);
    }

    @Override
    default void onMenuModeChange(final MenuBuilder menu) {
        o(menu);
    }
}
