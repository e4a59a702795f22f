/*
 * Sets triggersPending on the MeasurementService held in target, so target must be assigned before
 * run is called.
 */
package tasks;

import measurement.MeasurementService;

/**
 * A task of the measurement worker; kind 9 notes that attribution triggers wait to be fetched.
 */
public final class QueuedTask implements Runnable {
    public final int kind;
    public Object target;

    public QueuedTask(final int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        ((MeasurementService) this.target).triggersPending = true;
    }
}
