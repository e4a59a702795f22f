/*
 * Gets the finished task itself and reads its outcome from there.
 */
package app.tasks;

/**
 * A listener held in a {@link Task}'s queue, told when the task completes.
 */
public interface CompleteNotifier {
    void onComplete(Task task);
}
