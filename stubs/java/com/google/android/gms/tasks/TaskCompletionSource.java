// Stands in for Play services' TaskCompletionSource: the producer side of a task.
package com.google.android.gms.tasks;

public final class TaskCompletionSource {
    public final PromiseImpl task = new PromiseImpl();

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
