/*
 * Removes one fingerprint from the screen's list and, while the view exists, tells the screen that
 * the list changed.
 */
package tasks;

import app.devices.listeners.FingerprintItem;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint;

/**
 * UI step after the keypad deleted a fingerprint (kind 14): takes it out of the fingerprints
 * screen and refreshes the list.
 */
public final class PostedRunnable implements Runnable {
    public final SSMTouchProFingerprint fragment;
    public final int kind;
    public final FingerprintItem item;

    public PostedRunnable(SSMTouchProFingerprint fragment, int kind, FingerprintItem item) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void run() {
        // The removal happens even without a view, so the list stays current even when no refresh
        // follows.
        this.fragment.fingerprints.remove(this.item);
        // Without a view there is nothing on screen to refresh.
        if (this.fragment.getView() != null) {
            this.fragment.onFingerprintsChanged();
        }
    }
}
