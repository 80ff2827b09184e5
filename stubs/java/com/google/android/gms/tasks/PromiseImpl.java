// Stands in for Play services' task implementation: completes once with a value, a failure or a
// cancel, and hands the outcome to each queued listener entry.
package com.google.android.gms.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class PromiseImpl extends Task {
    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    public volatile boolean canceled;
    public Object value;
    public Exception failure;

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && failure == null;
        }
    }

    @Override
    public Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("the task has no outcome yet");
            }
            if (canceled) {
                throw new CancellationException("the task was cancelled");
            }
            if (failure != null) {
                throw new RuntimeExecutionException(failure);
            }
            return value;
        }
    }

    public PromiseImpl addSuccessListener(Executor executor, OnSuccessListener listener) {
        listeners.add(new SuccessListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    public PromiseImpl addFailureListener(Executor executor, OnFailureListener listener) {
        listeners.add(new FailureListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    public void setResult(Object result) {
        synchronized (lock) {
            ensureNotComplete();
            value = result;
        }
        listeners.flush(this);
    }

    public void setException(Exception exception) {
        synchronized (lock) {
            ensureNotComplete();
            failure = exception;
        }
        listeners.flush(this);
    }

    public boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        listeners.flush(this);
        return true;
    }

    public void flushIfComplete() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.flush(this);
    }

    private void ensureNotComplete() {
        // A second outcome throws a plain IllegalStateException here, while Play services throws
        // DuplicateTaskCompletionException, which is also an IllegalStateException.
        if (complete) {
            throw new IllegalStateException("the task already has an outcome");
        }
        complete = true;
    }
}
