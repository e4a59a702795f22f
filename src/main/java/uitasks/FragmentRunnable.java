/*
 * Applies one change to the fragment's keys list, then redraws the list through showKeys, but only
 * while the fragment still has a view.
 */
package uitasks;

import co.elvotor.app.tabs.devices.ssm2.setting.GuestKeyListFG;
import co.elvotor.sesame.server.dto.CHGuestKeyCut;

/**
 * Shows a change of the guest key list on the UI thread. Kind 0: the list read from the cloud
 * (an array of CHGuestKeyCut) replaces the shown one. Kind 2: the guest key was removed, so its
 * row goes.
 */
public final class FragmentRunnable implements Runnable {
    public final GuestKeyListFG fragment;
    public final int kind;
    public final Object value;

    public FragmentRunnable(GuestKeyListFG fragment, int kind, Object value) {
        this.fragment = fragment;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.fragment.keys.clear();
                // For kind 0, value must be an Object array; an element that is not a
                // CHGuestKeyCut throws ClassCastException.
                for (Object cut : (Object[]) this.value) {
                    this.fragment.keys.add((CHGuestKeyCut) cut);
                }
                break;
            // Every kind other than 0 lands here, so value is treated as a single CHGuestKeyCut
            // and removed by equals.
            default:
                this.fragment.keys.remove((CHGuestKeyCut) this.value);
                break;
        }
        if (this.fragment.getView() != null) {
            this.fragment.showKeys();
        }
    }
}
