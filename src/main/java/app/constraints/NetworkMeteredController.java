/*
 * Metered-network constraint: isConstraintMet picks out work specs that need a METERED network,
 * and isConstrained judges a NetworkState from the tracker, with the API level choosing how strict
 * the check is. A constrained result is reported with the fixed limit 7.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;
import androidx.work.NetworkType;

import androidx.work.impl.constraints.NetworkState;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

import android.os.Build;

public final class NetworkMeteredController extends ConstraintController {
    /**
     * Built once in the static block with Logger.tagWithPrefix and used only for the pre-API-26
     * debug message.
     */
    public static final String TAG;
    public final int limit = 7;

    static {
        String tag = Logger.tagWithPrefix("NetworkMeteredCtrlr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkMeteredCtrlr\")");
        TAG = tag;
    }

    public NetworkMeteredController(ConstraintTracker tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override // app.constraints.ConstraintController
    public final int getLimit() {
        return this.limit;
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstraintMet(WorkSpec spec) {
        // True only for a required type of exactly METERED; any other type, including CONNECTED,
        // gives false.
        return spec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstrained(Object obj) {
        // Anything other than a NetworkState from the tracker throws ClassCastException here.
        NetworkState state = (NetworkState) obj;
        Intrinsics.checkNotNullParameter(state, "value");
        // From API 26, the state is unconstrained only when state.isConnected and
        // state.isMetered both hold.
        // Earlier, the metered part is ignored and only state.isConnected counts.
        if (Build.VERSION.SDK_INT >= 26) {
            // Example on API 26 or later: connected but unmetered returns true, so
            // ConstraintNotifier would send ConstraintsNotMet(7).
            if (state.isConnected && state.isMetered) {
                return false;
            }
            return true;
        }
        // Logged on every call on older devices, not once per controller.
        Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
        if (state.isConnected) {
            return false;
        }
        return true;
    }
}
