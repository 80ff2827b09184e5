// Stands in for Play services' failure-listener entry: on a failure (not a cancel), runs the
// listener on its executor through DispatchRunnable kind 3.
package com.google.android.gms.tasks;

import app.api.client.DispatchRunnable;

import java.util.concurrent.Executor;

public final class FailureListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public OnFailureListener listener;

    public FailureListenerEntry(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful() && !((PromiseImpl) task).canceled) {
            executor.execute(new DispatchRunnable(this, task, 3));
        }
    }
}
