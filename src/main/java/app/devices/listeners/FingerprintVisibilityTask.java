/*
 * Picks, by type, which of activeLayout and inactiveLayout on an SSMTouchProFingerprint screen's
 * FingerprintBinding is visible. Each of its six branches hides one and shows the other.
 * FingerprintResultHandler posts it to a view with types 0 to 3, so in that path it runs from the
 * view's message queue.
 */
package app.devices.listeners;

import android.view.View;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint;

import ui.binding.FingerprintBinding;

public final class FingerprintVisibilityTask implements Runnable {
    /**
     * Types 0, 3 and 4 end with activeLayout visible, while 1, 2 and any other value end with
     * inactiveLayout visible. The order of the two setVisibility calls differs between branches,
     * but the final state does not.
     */
    public final int type;
    public final SSMTouchProFingerprint fragment;

    public FingerprintVisibilityTask(SSMTouchProFingerprint fingerprint, int i) {
        this.type = i;
        this.fragment = fingerprint;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        // getBind() is called afresh for each statement, so both calls act on the binding the
        // fragment returns when the task runs, not the one it had when the task was built.
        SSMTouchProFingerprint fingerprint = this.fragment;
        switch (i) {
            case 0:
                ((FingerprintBinding) fingerprint.getBind()).activeLayout.setVisibility(View.VISIBLE);
                ((FingerprintBinding) fingerprint.getBind()).inactiveLayout.setVisibility(View.GONE);
                return;
            case 1:
                ((FingerprintBinding) fingerprint.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                ((FingerprintBinding) fingerprint.getBind()).activeLayout.setVisibility(View.GONE);
                return;
            case 2:
                ((FingerprintBinding) fingerprint.getBind()).activeLayout.setVisibility(View.GONE);
                ((FingerprintBinding) fingerprint.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                ((FingerprintBinding) fingerprint.getBind()).inactiveLayout.setVisibility(View.GONE);
                ((FingerprintBinding) fingerprint.getBind()).activeLayout.setVisibility(View.VISIBLE);
                return;
            case 4:
                ((FingerprintBinding) fingerprint.getBind()).activeLayout.setVisibility(View.VISIBLE);
                ((FingerprintBinding) fingerprint.getBind()).inactiveLayout.setVisibility(View.GONE);
                return;
            default:
                ((FingerprintBinding) fingerprint.getBind()).inactiveLayout.setVisibility(View.VISIBLE);
                ((FingerprintBinding) fingerprint.getBind()).activeLayout.setVisibility(View.GONE);
                return;
        }
    }
}
