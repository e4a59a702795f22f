package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import R0.t_2;
import R0.u_2;

import W0.d_2;

import Y0.f_2;

import a1.o_2;

import android.os.Build;

public final class NetworkNotRoamingController extends ConstraintController {
    public static final String TAG;
    public final int limit = 7;

    static {
        String tag = t_2.f("NetworkNotRoamingCtrlr");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"NetworkNotRoamingCtrlr\")");
        TAG = tag;
    }

    public NetworkNotRoamingController(f_2 tracker) {
        super(tracker);
        Intrinsics.checkNotNullParameter(tracker, "tracker");
    }

    @Override // app.constraints.ConstraintController
    public final int getLimit() {
        return this.limit;
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstraintMet(o_2 spec) {
        // Met only for NOT_ROAMING; other network types are not handled here.
        return spec.j_2.a == u_2.NOT_ROAMING;
    }

    @Override // app.constraints.ConstraintController
    public final boolean isConstrained(Object obj) {
        d_2 state = (d_2) obj;
        Intrinsics.checkNotNullParameter(state, "value");
        // From API 24, the state is unconstrained only when state.a and state.d both hold.
        // Earlier, roaming is ignored and only state.a counts.
        if (Build.VERSION.SDK_INT >= 24) {
            if (state.a && state.d) {
                return false;
            }
            return true;
        }
        // This is logged on every call below API 24, not just once.
        t_2.d().a(TAG, "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
        if (state.a) {
            return false;
        }
        return true;
    }
}
