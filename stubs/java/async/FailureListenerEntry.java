// Stands in for Play services' failure-listener entry: on a failure (not a cancel), runs the
// listener on its executor through DispatchRunnable kind 3.
package async;

import app.api.client.DispatchRunnable;

import java.util.concurrent.Executor;

public final class FailureListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public FailureListener listener;

    public FailureListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Promise task) {
        if (!task.isSuccessful() && !((PromiseImpl) task).canceled) {
            executor.execute(new DispatchRunnable(this, task, 3));
        }
    }
}
