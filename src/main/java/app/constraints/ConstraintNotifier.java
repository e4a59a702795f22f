package app.constraints;

import X5.v_2;
import X5.w_2;

public final class ConstraintNotifier {
    public final ConstraintController controller;
    public final w_2 callback;

    /**
     * callback must be a v_2, because notifyListener casts it on every call.
     */
    public ConstraintNotifier(ConstraintController constraintController, w_2 callback) {
        this.callback = callback;
        this.controller = constraintController;
    }

    // Sends a constrained state carrying the controller's limit, or the unconstrained state.
    public final void notifyListener(Object state) {
        W0.c_2 newState;
        ConstraintController constraintController = this.controller;
        // The limit is read at notify time, so each constrained state carries the current
        // getLimit().
        if (constraintController.isConstrained(state)) {
            newState = new W0.b(constraintController.getLimit());
        } else {
            newState = W0.a_2.a;
        }
        v_2 target = (v_2) callback;
        target.k(newState);
    }
}
