/*
 * Runnable posted to a view to change the pass code screen's binding, with kind choosing the
 * change. Kinds 0, 3 and 7 show modeInactiveView and hide modeActiveView; kinds 4, 5 and any other
 * value do the reverse, and only the order of the two visibility calls differs between them. Kinds
 * 1, 2 and 6 update the count text, the refresh indicator or the list adapter instead.
 */
package app.devices.listeners;

import androidx.recyclerview.widget.RecyclerView;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode;
import ui.binding.PassCodeSettingBinding;

public final class PassCodeViewUpdater implements Runnable {
    public final SesameKeyboardPassCode screen;
    public final int kind;

    @Override
    public final void run() {
        // Every access calls getBind again and casts the result, so the screen's binding must be a
        // PassCodeSettingBinding at the moment the runnable runs.
        switch (this.kind) {
            case 0: {
                ((PassCodeSettingBinding)this.screen.getBind()).modeActiveView.setVisibility(android.view.View.GONE);
                ((PassCodeSettingBinding)this.screen.getBind()).modeInactiveView.setVisibility(android.view.View.VISIBLE);
                return;
            }
            case 1: {
                ((PassCodeSettingBinding)this.screen.getBind()).countText.setText((CharSequence)(this.screen.passCodes.size() + "/100"));
                final RecyclerView.Adapter adapter = ((PassCodeSettingBinding) this.screen.getBind()).passCodeList.getAdapter();
                // With no adapter attached yet, only the count text changes.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                ((PassCodeSettingBinding)this.screen.getBind()).refreshLayout.setRefreshing(true);
                final RecyclerView.Adapter adapter2 = ((PassCodeSettingBinding) this.screen.getBind()).passCodeList.getAdapter();
                if (adapter2 != null) {
                    adapter2.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                ((PassCodeSettingBinding)this.screen.getBind()).modeInactiveView.setVisibility(android.view.View.VISIBLE);
                ((PassCodeSettingBinding)this.screen.getBind()).modeActiveView.setVisibility(android.view.View.GONE);
                return;
            }
            case 4: {
                ((PassCodeSettingBinding)this.screen.getBind()).modeActiveView.setVisibility(android.view.View.VISIBLE);
                ((PassCodeSettingBinding)this.screen.getBind()).modeInactiveView.setVisibility(android.view.View.GONE);
                return;
            }
            case 5: {
                ((PassCodeSettingBinding)this.screen.getBind()).modeInactiveView.setVisibility(android.view.View.GONE);
                ((PassCodeSettingBinding)this.screen.getBind()).modeActiveView.setVisibility(android.view.View.VISIBLE);
                return;
            }
            case 6: {
                ((PassCodeSettingBinding)this.screen.getBind()).refreshLayout.setRefreshing(false);
                ((PassCodeSettingBinding)this.screen.getBind()).countText.setText((CharSequence)(this.screen.passCodes.size() + "/100"));
                return;
            }
            case 7: {
                ((PassCodeSettingBinding)this.screen.getBind()).modeInactiveView.setVisibility(android.view.View.VISIBLE);
                ((PassCodeSettingBinding)this.screen.getBind()).modeActiveView.setVisibility(android.view.View.GONE);
                return;
            }
            default: {
                ((PassCodeSettingBinding)this.screen.getBind()).modeActiveView.setVisibility(android.view.View.VISIBLE);
                ((PassCodeSettingBinding)this.screen.getBind()).modeInactiveView.setVisibility(android.view.View.GONE);
                return;
            }
        }
    }

    /**
     * Kind is not range-checked; any value above 7 or below 0 takes the default branch.
     */
    public PassCodeViewUpdater(SesameKeyboardPassCode sesameKeyboardPassCode, int i) {
        this.kind = i;
        this.screen = sesameKeyboardPassCode;
    }
}
