// Stands in for Play services' success-listener entry: on success, hands the result to the
// listener on its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public OnSuccessListener listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        executor.execute(() -> {
            synchronized (lock) {
                if (listener != null) {
                    listener.onSuccess(task.getResult());
                }
            }
        });
    }
}
