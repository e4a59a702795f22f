package app.constraints;

import kotlinx.coroutines.channels.SendChannel;

public final class ConstraintNotifier {
    public final ConstraintController controller;
    public final SendChannel callback;

    public ConstraintNotifier(ConstraintController constraintController, SendChannel callback) {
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
        callback.offer(newState);
    }
}
