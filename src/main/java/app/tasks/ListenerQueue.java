/*
 * Locks the deque only to add or poll, so notifiers run outside the lock.
 */
package app.tasks;

import java.util.ArrayDeque;

/**
 * The listeners of a {@link Task}, each told once when the task completes.
 */
public final class ListenerQueue {
    private final ArrayDeque<CompleteNotifier> queue = new ArrayDeque<>();

    public void add(final CompleteNotifier notifier) {
        synchronized (this.queue) {
            this.queue.add(notifier);
        }
    }

    public void flush(final Task task) {
        while (true) {
            final CompleteNotifier notifier;
            synchronized (this.queue) {
                notifier = this.queue.poll();
            }
            // A notifier leaves the queue before it runs, so concurrent flushes tell each one only
            // once.
            if (notifier == null) return;
            notifier.onComplete(task);
        }
    }
}
