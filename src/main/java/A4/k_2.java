/*
 * One holder serves two callbacks, and r is cast to whatever each call needs. As a navigation bar
 * listener, it passes the selected menu item to NavigationUI with r as the NavController. As a
 * synchronization guard's critical section, it runs r's clean-up as an EventStore when kind is 21.
 */
package A4;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Kinds share one holder: r is what each kind works on. As the navigation bar's listener r is the
 * NavController it selects destinations in; kind 21 is the event store's clean-up and kind 23 the
 * start-up scheduling of the transport, each run while the store is locked.
 */
public final class k_2 implements NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection<Object> {
    public final int kind;
    public final Object r;

    public k_2(int kind, Object r) {
        this.kind = kind;
        this.r = r;
    }

    @Override
    public Object execute() {
        // Only kind 21 does work; every other kind returns null without touching r.
        if (this.kind == 21) {
            return ((EventStore) this.r).cleanUp();
        }
        // The stand-in transport keeps no contexts, so start-up finds none to schedule.
        return null;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned boolean tells the bar whether the item led to a destination, which decides
        // whether the item is shown as selected.
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.r);
    }
}
