// Stands in for Play services' complete-listener entry: on any outcome, runs the listener on its
// executor through ActionRunnable kind 1.
package async;

import app.api.client.ActionRunnable;

import java.util.concurrent.Executor;

public final class CompleteListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public CompletionListener listener;

    public CompleteListenerEntry(Executor executor, CompletionListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Promise task) {
        executor.execute(new ActionRunnable(this, task, 1));
    }
}
