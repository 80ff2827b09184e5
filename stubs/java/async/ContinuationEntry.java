// Stands in for Play services' continuation entry: runs the continuation through ActionRunnable
// kind 2 and completes its own task with the outcome of the task the continuation returns.
package async;

import app.api.client.ActionRunnable;

import java.util.concurrent.Executor;

public final class ContinuationEntry implements ListenerEntry, SuccessListener, FailureListener, CancelListener {
    public final Executor executor;
    public final Continuation continuation;
    public final PromiseImpl result = new PromiseImpl();

    public ContinuationEntry(Executor executor, Continuation continuation) {
        this.executor = executor;
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Promise task) {
        executor.execute(new ActionRunnable(this, task, 2));
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception exception) {
        result.setException(exception);
    }

    @Override
    public void onCanceled() {
        result.cancel();
    }
}
