/*
 * One controller class for several constraints, with the variant number choosing which WorkSpec
 * flag is read and how the tracked value is judged: 0 charging, 1 battery not low, 2 connected
 * network, 3 unmetered network, and any other value storage not low. Variants 0, 1 and the
 * fallback expect a Boolean from the tracker, while 2 and 3 expect a NetworkState. The limit is
 * fixed by the constructor that runs and is returned unchanged by getLimit.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class VariantConstraintController extends ConstraintController {
    /**
     * Assigned exactly once by whichever constructor runs.
     */
    public final int limit;
    public final int variant;

    public VariantConstraintController(ConstraintTracker tracker, int variant) {
        super(tracker);
        this.variant = variant;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        // Example: variant 4 gives 9, variants 2 and 3 give 7, and 0, 1 or any unknown variant
        // fall through to 6.
        switch (variant) {
            case 2:
                this.limit = 7;
                return;
            case 3:
                this.limit = 7;
                return;
            case 4:
                this.limit = 9;
                return;
            default:
                this.limit = 6;
                return;
        }
    }

    @Override // app.constraints.ConstraintController
    public final int getLimit() {
        // Every branch returns the same field, so the result is whatever the constructor stored.
        switch (this.variant) {
            case 0:
                return this.limit;
            case 1:
                return this.limit;
            case 2:
                return this.limit;
            case 3:
                return this.limit;
            default:
                return this.limit;
        }
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstraintMet(WorkSpec spec) {
        switch (this.variant) {
            case 0:
                return spec.constraints.requiresCharging;
            case 1:
                return spec.constraints.requiresBatteryNotLow;
            case 2:
                return spec.constraints.requiredNetworkType == NetworkType.CONNECTED;
            case 3:
                NetworkType networkType = spec.constraints.requiredNetworkType;
                if (networkType != NetworkType.UNMETERED) {
                    // Worked case: a spec asking for TEMPORARILY_UNMETERED counts on API 30 but
                    // not on API 29; UNMETERED counts on any API level.
                    return Build.VERSION.SDK_INT >= 30 && networkType == NetworkType.TEMPORARILY_UNMETERED;
                }
                return true;
            default:
                return spec.constraints.requiresStorageNotLow;
        }
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstrained(Object obj) {
        boolean constrained;
        switch (this.variant) {
            case 0:
                // A tracker value of true means not constrained; a null Boolean throws
                // NullPointerException on unboxing.
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                NetworkState state = (NetworkState) obj;
                Intrinsics.checkNotNullParameter(state, "value");
                // From API 26 both state.isConnected and state.isValidated must hold; earlier, only
                // state.isConnected is checked.
                return Build.VERSION.SDK_INT >= 26 ? !state.isConnected || !state.isValidated : !state.isConnected;
            // Unlike variant 2, there is no API-level branch, and isValidated is not read.
            case 3:
                NetworkState meteredState = (NetworkState) obj;
                Intrinsics.checkNotNullParameter(meteredState, "value");
                // Constrained unless state.isConnected is set and state.isMetered is clear.
                if (!meteredState.isConnected || meteredState.isMetered) {
                    constrained = true;
                } else {
                    constrained = false;
                }
                return constrained;
            default:
                // Storage and any unknown variant use the same Boolean rule as variants 0 and 1.
                return !((Boolean) obj).booleanValue();
        }
    }

    /**
     * Builds variant 1 with limit 5, whereas the int constructor gives variant 1 a limit of 6.
     */
    public VariantConstraintController(BroadcastReceiverConstraintTracker tracker) {
        super(tracker);
        this.variant = 1;
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.limit = 5;
    }
}
