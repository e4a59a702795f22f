/*
 * Acts on a SettingHost's view by kind; the list and refresh layout are found by the same ids
 * SettingHost uses.
 */
package app.colorpicker;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Updates a settings screen's member list on the main thread: kinds 1 and 4 redraw the list, 2
 * tells that the members could not be read, 3 stops the refresh spinner.
 */
public final class HostTask implements Runnable {
    public final SettingHost host;
    public final int kind;

    public HostTask(SettingHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = host.getView();
        // The task can run after the screen's view was destroyed; then it does nothing.
        if (view == null) {
            return;
        }
        switch (kind) {
            case 2: {
                Toast.makeText(view.getContext(), co.elvotor.app.R.string.member_load_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                SwipeRefreshLayout refresh = view.findViewById(2131297006);
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
                return;
            }
            // Kinds 1, 4 and any other unlisted kind land here and redraw the whole list.
            default: {
                RecyclerView list = view.findViewById(2131296604);
                // Screens without the list, or before their adapter is set, are skipped.
                if (list != null && list.getAdapter() != null) {
                    list.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}
