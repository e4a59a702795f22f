/*
 * Receives a map fragment's newly made delegate and stores it in the helper. It then runs the
 * lifecycle steps queued while no delegate existed, then drops the saved state.
 */
package callbacks;

import app.maps.stub.MapLifecycleHelper;

import deferred.PendingStep;

import mapapi.MapFragmentHandle;

import java.util.LinkedList;

/**
 * Kind 7: once a map fragment's delegate is made, keeps it in the helper and runs the lifecycle
 * steps that waited for it.
 */
public final class CallbackDispatcher {
    public final int kind;
    public final MapLifecycleHelper helper;

    public CallbackDispatcher(final int kind, final MapLifecycleHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    public void onCreated(final MapFragmentHandle handle) {
        this.helper.delegate = handle;
        // Steps run in the order they were queued, and each is removed before it runs, so the
        // queue is empty afterwards. A null queue means nothing was waiting.
        final LinkedList steps = (LinkedList) this.helper.pendingLifecycle;
        if (steps != null) {
            while (!steps.isEmpty()) {
                ((PendingStep) steps.removeFirst()).execute();
            }
        }
        // Cleared only after the queue is drained, so the state is still set while the steps run.
        this.helper.savedState = null;
    }
}
