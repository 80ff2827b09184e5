// Stands in for Play services' cancel-listener entry: on a cancel, runs the listener on its
// executor through WorkerRunnable kind 2.
package com.google.android.gms.tasks;

import app.api.client.WorkerRunnable;

import java.util.concurrent.Executor;

public final class CancelListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public OnCanceledListener listener;

    public CancelListenerEntry(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (((PromiseImpl) task).canceled) {
            executor.execute(new WorkerRunnable(2, this));
        }
    }
}
