// Stands in for Play services' continuation entry: runs the continuation through ActionRunnable
// kind 2 and completes its own task with the outcome of the task the continuation returns.
package com.google.android.gms.tasks;

import app.api.client.ActionRunnable;

import java.util.concurrent.Executor;

public final class ContinuationEntry implements ListenerEntry, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Executor executor;
    public final SuccessContinuation continuation;
    public final PromiseImpl result = new PromiseImpl();

    public ContinuationEntry(Executor executor, SuccessContinuation continuation) {
        this.executor = executor;
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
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
