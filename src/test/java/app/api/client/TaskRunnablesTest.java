/*
 * Tests how PromiseImpl delivers outcomes to listeners and how ContinuationEntry chains tasks.
 * Everything runs on TaskExecutors.inline, so results can be asserted right after the call that
 * completes a task. Entries are added straight to task.listeners and flushIfComplete() is called
 * after adding them. On a task that is already finished, that call runs the entries at once, which
 * chain() depends on because its sources are usually done before the entry is added.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.CancelListenerEntry;
import com.google.android.gms.tasks.CompleteListenerEntry;
import com.google.android.gms.tasks.ContinuationEntry;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TaskRunnablesTest {
    private final List<String> calls = new ArrayList<>();

    private PromiseImpl listen(PromiseImpl task) {
        // All four listener kinds share one calls list, so the order across all three tasks is
        // checked in a single assertion.
        task.addSuccessListener(TaskExecutors.inline, result -> calls.add("success " + result));
        task.addFailureListener(TaskExecutors.inline, e -> calls.add("failure " + e.getMessage()));
        task.listeners.add(new CompleteListenerEntry(TaskExecutors.inline, t -> calls.add("complete " + t.isSuccessful())));
        task.listeners.add(new CancelListenerEntry(TaskExecutors.inline, () -> calls.add("cancel")));
        task.flushIfComplete();
        return task;
    }

    @Test
    public void eachOutcomeReachesItsListeners() {
        listen(new PromiseImpl()).setResult("v");
        listen(new PromiseImpl()).setException(new IOException("x"));
        // cancel() returns true for a task that was still pending.
        assertTrue(listen(new PromiseImpl()).cancel());
        // Success and failure listeners each run before the complete listener. A cancel reaches
        // only the complete listener, with false, and then the cancel listener, in the order they
        // were added.
        assertEquals(Arrays.asList("success v", "complete true", "failure x", "complete false",
                "complete false", "cancel"), calls);
    }

    private static ContinuationEntry chain(PromiseImpl source, SuccessContinuation continuation) {
        ContinuationEntry entry = new ContinuationEntry(TaskExecutors.inline, continuation);
        source.listeners.add(entry);
        source.flushIfComplete();
        return entry;
    }

    private static PromiseImpl done(Object value) {
        PromiseImpl task = new PromiseImpl();
        task.setResult(value);
        return task;
    }

    @Test
    public void continuationChainsTheTaskItReturns() {
        // The continuation returns a new task, and the entry's result takes that task's value: 2 *
        // 10 = 20.
        assertEquals(20, chain(done(2), r -> done((Integer) r * 10)).result.getResult());

        PromiseImpl canceledInner = new PromiseImpl();
        ContinuationEntry canceled = chain(done(1), r -> canceledInner);
        // The inner task is canceled only after chaining, and the chained result still follows it
        // into the canceled state.
        canceledInner.cancel();
        assertTrue(canceled.result.canceled);
    }

    @Test
    public void continuationFailuresAndCancelsReachTheChainedTask() {
        IOException cause = new IOException("source");
        PromiseImpl failed = new PromiseImpl();
        failed.setException(cause);
        // A failed source passes its exception through as the very same instance.
        assertSame(cause, chain(failed, r -> done(r)).result.failure);

        PromiseImpl canceled = new PromiseImpl();
        canceled.cancel();
        assertTrue(chain(canceled, r -> done(r)).result.canceled);

        IllegalStateException thrown = new IllegalStateException("thrown");
        // An exception thrown by the continuation becomes the chained task's failure rather than
        // escaping.
        assertSame(thrown, chain(done(1), r -> {
            throw thrown;
        }).result.failure);

        // A continuation that returns null fails the chained task with this message instead of
        // throwing.
        Exception nullTask = chain(done(1), r -> null).result.failure;
        assertEquals("Continuation returned null", nullTask.getMessage());
    }
}
