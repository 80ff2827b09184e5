/*
 * Runs an action chosen by `kind`. Kind 2 notifies a cancel listener under its entry's lock,
 * skipping it when null. Any other kind except 1 wraps a plain `Runnable`.
 */
package app.api.client;

import com.google.android.gms.internal.mlkit_vision_barcode.zi;
import com.google.android.gms.tasks.CancelListenerEntry;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.ArrayDeque;

public final class WorkerRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((zi) this.target).getClass();
                throw null;
            case 2:
                // The lock is held across both the null check and the call, so the listener is
                // read and invoked as one step.
                synchronized (((CancelListenerEntry) this.target).lock) {
                    OnCanceledListener listener = ((CancelListenerEntry) this.target).listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                    return;
                }
            default:
                Runnable task = (Runnable) this.target;
                // Gives the task a fresh per-thread queue before running it
                com.google.mlkit.common.sdkinternal.h_2.f.set(new ArrayDeque<>());
                task.run();
                return;
        }
    }

    /**
     * `target` holds the operand whose type the chosen kind expects.
     */
    public WorkerRunnable(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }
}
