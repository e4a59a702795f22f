/*
 * Checks TaskCompletionSource, Task and CompositeTaskListener under Robolectric. Listeners are
 * told on the main looper, which Robolectric holds until idle is called. The first outcome set is
 * final, and a composite completes only after every task has reported. heard collects each task
 * handed to a listener.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    private final List<Task> heard = new ArrayList<>();

    private TaskCompletionSource listenedSource() {
        TaskCompletionSource source = new TaskCompletionSource();
        // The listener is added before completion, unlike in the third test.
        source.task.addOnCompleteListener(heard::add);
        return source;
    }

    @Test
    public void completeListenerHearsTheResultOnTheMainThread() {
        TaskCompletionSource source = listenedSource();
        source.setResult("token");
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertTrue(heard.get(0).isSuccessful());
        assertEquals("token", heard.get(0).result);
    }

    @Test
    public void completeListenerHearsAFailureAndTheFirstOutcomeWins() {
        TaskCompletionSource source = listenedSource();
        IllegalStateException failure = new IllegalStateException("no network");
        assertTrue(source.trySetException(failure));
        // Once the task has failed, a later trySetException returns false and trySetResult changes
        // nothing, so the one listener call carries the first failure.
        assertFalse(source.trySetException(new RuntimeException()));
        source.trySetResult("late");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertFalse(heard.get(0).isSuccessful());
        assertSame(failure, heard.get(0).exception);
        // A failed task keeps a null result.
        assertNull(heard.get(0).result);
    }

    @Test
    public void listenerAddedAfterCompletionStillHears() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(7);
        // Added after completion, the listener is still called once the looper runs.
        source.task.addOnCompleteListener(heard::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, heard.get(0).result);
    }

    @Test
    public void compositeListenerCompletesOnlyWhenAllTasksReported() {
        Task all = new Task();
        CompositeTaskListener composite = new CompositeTaskListener(3, all);
        composite.onSuccess("a");
        composite.onCanceled();
        // Two of three reported, one success and one cancel, so the task is not yet complete.
        assertFalse(all.complete);
        composite.onFailure(new RuntimeException("b"));
        assertTrue(all.complete);
        assertFalse(all.canceled);
        // A failure outweighs the cancel: the task fails with an ExecutionException that counts
        // the failures, and it is not canceled.
        assertTrue(all.exception instanceof ExecutionException);
        assertEquals("1 out of 3 underlying tasks failed", all.exception.getMessage());

        Task canceled = new Task();
        CompositeTaskListener other = new CompositeTaskListener(2, canceled);
        other.onSuccess("a");
        other.onCanceled();
        // With no failure, any cancel cancels the combined task.
        assertTrue(canceled.canceled);

        Task succeeded = new Task();
        CompositeTaskListener third = new CompositeTaskListener(1, succeeded);
        third.onSuccess("a");
        assertTrue(succeeded.isSuccessful());
        // Even when every task succeeds, the result is null, not the tasks' values.
        assertNull(succeeded.result);
    }
}
