// Stands in for Play services' complete-listener entry: on any outcome, runs the listener on its
// executor through ActionRunnable kind 1.
package com.google.android.gms.tasks;

import app.api.client.ActionRunnable;

import java.util.concurrent.Executor;

public final class CompleteListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public OnCompleteListener listener;

    public CompleteListenerEntry(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        executor.execute(new ActionRunnable(this, task, 1));
    }
}
