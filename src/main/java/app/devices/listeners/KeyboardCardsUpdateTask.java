/*
 * Performs one of nine UI updates on a SesameKeyboardCards screen's CardSettingBinding when run,
 * chosen by type. Most types toggle between activeLayout and inactiveLayout, leaving one of them
 * visible. The others update the refresh spinner or the card count and then ask the RecyclerView's
 * adapter to redraw its items.
 */
package app.devices.listeners;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards;

import ui.binding.CardSettingBinding;

public final class KeyboardCardsUpdateTask implements Runnable {
    /**
     * Types 1, 3 and 7 end with activeLayout visible. Types 0 and 4, and any value above 7 or
     * below 0, end with inactiveLayout visible.
     */
    public final int type;
    public final SesameKeyboardCards fragment;

    public KeyboardCardsUpdateTask(SesameKeyboardCards cards, int i) {
        this.type = i;
        this.fragment = cards;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        SesameKeyboardCards cards = this.fragment;
        switch (i) {
            case 0:
                ((CardSettingBinding) cards.getBind()).activeLayout.setVisibility(View.GONE);
                ((CardSettingBinding) cards.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                ((CardSettingBinding) cards.getBind()).inactiveLayout.setVisibility(View.GONE);
                ((CardSettingBinding) cards.getBind()).activeLayout.setVisibility(View.VISIBLE);
                return;
            // Type 2 starts the refresh spinner and type 6 stops it. Both then call
            // notifyDataSetChanged() on the list adapter, as type 5 does.
            case 2: {
                ((CardSettingBinding) cards.getBind()).swipeRefresh.setRefreshing(true);
                RecyclerView.Adapter adapter = ((CardSettingBinding) cards.getBind()).recyclerView.getAdapter();
                // With no adapter attached, the spinner change still applies and only the
                // notification is skipped.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 3:
                ((CardSettingBinding) cards.getBind()).activeLayout.setVisibility(View.VISIBLE);
                ((CardSettingBinding) cards.getBind()).inactiveLayout.setVisibility(View.GONE);
                return;
            case 4:
                ((CardSettingBinding) cards.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                ((CardSettingBinding) cards.getBind()).activeLayout.setVisibility(View.GONE);
                return;
            // Writes the size of the fragment's cards collection followed by the fixed text
            // "/1000", so 12 cards show as "12/1000". The size is not compared with 1000 here.
            case 5: {
                ((CardSettingBinding) cards.getBind()).countText.setText(cards.cards.size() + "/1000");
                RecyclerView.Adapter adapter = ((CardSettingBinding) cards.getBind()).recyclerView.getAdapter();
                // notifyDataSetChanged() makes the list rebind all its rows. When getAdapter()
                // returns null, only the count text changes.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 6: {
                ((CardSettingBinding) cards.getBind()).swipeRefresh.setRefreshing(false);
                RecyclerView.Adapter adapter = ((CardSettingBinding) cards.getBind()).recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 7:
                ((CardSettingBinding) cards.getBind()).activeLayout.setVisibility(View.VISIBLE);
                ((CardSettingBinding) cards.getBind()).inactiveLayout.setVisibility(View.GONE);
                return;
            // Ends in the same state as types 0 and 4: inactiveLayout shown and activeLayout gone.
            default:
                ((CardSettingBinding) cards.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                ((CardSettingBinding) cards.getBind()).activeLayout.setVisibility(View.GONE);
                return;
        }
    }
}
