/*
 * Callback for the SSMTouchProFingerprint screen that converts a y5.i_2 result into a
 * FingerprintVisibilityTask posted to the stored view. Nothing is posted when the result holds a
 * y5.h_2 or when fragment.isAdded() returns false, so no task is queued for a fragment that is not
 * added. The type field picks the mapping. Type 0 reads the state's data as a number to choose
 * between the two layouts, type 1 always asks for the inactive layout, and any other type asks for
 * the active one.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint;
import co.elvotor.server.CHResultState;

/**
 * Handles a y5.i_2 result for the fingerprint settings screen and always returns Unit.INSTANCE. A value
 * of type y5.h_2 changes nothing. Any other value posts a visibility task.
 */
public final class FingerprintResultHandler implements Function1 {
    public final int type;
    public final SSMTouchProFingerprint fragment;
    public final View view;

    /**
     * The argument order (fragment, view, type) differs from FaceProResultHandler's order (type,
     * view, fragment).
     */
    public FingerprintResultHandler(SSMTouchProFingerprint fingerprint, View view, int i) {
        this.type = i;
        this.fragment = fingerprint;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        FingerprintVisibilityTask task;
        Unit unitValue = Unit.INSTANCE;
        y5.i_2 resultWrapper = (y5.i_2) obj;
        switch (i) {
            case 0: {
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                    SSMTouchProFingerprint fingerprint = this.fragment;
                    if (fingerprint.isAdded()) {
                        // The data is narrowed to a byte before the test. An Integer 2 picks task
                        // 0, which shows the active layout, and so does 258, since 258 & 0xff is
                        // 2. A value of 1 or 0 picks task 1, which shows the inactive layout.
                        if (((Number) state.getData()).byteValue() == 2) {
                            task = new FingerprintVisibilityTask(fingerprint, 0);
                        } else {
                            task = new FingerprintVisibilityTask(fingerprint, 1);
                        }
                        this.view.post(task);
                    }
                }
                return unitValue;
            }
            case 1: {
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                    SSMTouchProFingerprint fingerprint = this.fragment;
                    if (fingerprint.isAdded()) {
                        task = new FingerprintVisibilityTask(fingerprint, 2);
                        this.view.post(task);
                    }
                }
                return unitValue;
            }
            default: {
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                    SSMTouchProFingerprint fingerprint = this.fragment;
                    if (fingerprint.isAdded()) {
                        task = new FingerprintVisibilityTask(fingerprint, 3);
                        this.view.post(task);
                    }
                }
                return unitValue;
            }
        }
    }
}
