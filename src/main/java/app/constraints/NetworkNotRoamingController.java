/*
 * Not-roaming network constraint: isConstraintMet selects specs whose required network type is
 * NOT_ROAMING, and isConstrained reads a NetworkState, checking roaming only from API 24 on. A
 * constrained result is reported with the fixed limit 7.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkNotRoamingController extends ConstraintController {
    /**
     * Set once in the static block from Logger.tagWithPrefix; only the pre-API-24 debug line uses
     * it.
     */
    public static final String TAG;
    public final int limit = 7;

    static {
        String tag = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
        TAG = tag;
    }

    public NetworkNotRoamingController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override // app.constraints.ConstraintController
    public final int getLimit() {
        return this.limit;
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstraintMet(WorkSpec spec) {
        // Any other required network type, CONNECTED included, returns false.
        return spec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstrained(Object obj) {
        // A value of any other type throws ClassCastException before the null check runs.
        NetworkState state = (NetworkState) obj;
        Intrinsics.checkNotNullParameter(state, "value");
        // From API 24, the state is unconstrained only when state.isConnected and
        // state.isNotRoaming both hold.
        // Earlier, roaming is ignored and only state.isConnected counts.
        if (Build.VERSION.SDK_INT >= 24) {
            // Example on API 24 or later: connected while roaming (isNotRoaming false) returns
            // true, and ConstraintNotifier sends ConstraintsNotMet(7); connected and not roaming
            // returns false.
            if (state.isConnected && state.isNotRoaming) {
                return false;
            }
            return true;
        }
        // This debug line is written on each call on older devices, not once per controller.
        Logger.get().debug(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        if (state.isConnected) {
            return false;
        }
        return true;
    }
}
