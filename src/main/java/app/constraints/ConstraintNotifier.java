/*
 * Listener object that DeferredTask removes from a tracker's listener set; each state handed to it
 * is judged by its controller, and the verdict is pushed into its channel.
 */
package app.constraints;

import androidx.work.impl.constraints.ConstraintsState;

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
        ConstraintsState newState;
        ConstraintController constraintController = this.controller;
        if (constraintController.isConstrained(state)) {
            newState = new ConstraintsState.ConstraintsNotMet(constraintController.getLimit());
        } else {
            newState = ConstraintsState.ConstraintsMet.INSTANCE;
        }
        // offer does not wait for space and its boolean result is ignored, so a state the channel
        // refuses is lost.
        callback.offer(newState);
    }
}
