/*
 * Runs one of several deferred actions chosen by `kind`, on two operands whose types depend on
 * that kind. Kind 1 notifies a completion listener of a finished task. Kind 2 runs a continuation
 * and chains the task it returns back into the continuation entry. Kind 3 installs a provider into
 * an optional slot that accepts one provider. Kind 4 drains a reference queue and runs cleanup
 * actions. Any other kind counts down a scanner task's counter and then completes a completion
 * source. The caller must pair each kind with operands of the matching types, or the casts in
 * `run()` throw `ClassCastException`.
 */
package app.api.client;

import barcode.BarcodeScannerTask;
import barcode.OptionsLogConverter;
import telemetry.ScannerLogEvent;

import com.google.android.gms.internal.mlkit_vision_barcode.de;
import com.google.android.gms.internal.mlkit_vision_barcode.ee;
import com.google.android.gms.internal.mlkit_vision_barcode.pi;
import com.google.android.gms.internal.mlkit_vision_barcode.si;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.tasks.CancelListenerEntry;
import com.google.android.gms.tasks.CompleteListenerEntry;
import com.google.android.gms.tasks.ContinuationEntry;
import com.google.android.gms.tasks.InlineExecutor;
import com.google.android.gms.tasks.ListenerEntry;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.components.EmptyProvider;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.CancellationException;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in `run()`. Values 1 to 4 have their own cases, and every other value,
     * including 0, takes the default scanner branch.
     */
    public final int kind;
    public final Object source;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The null check and the call both happen under the entry's lock, so a listener
                // that other code clears under the same lock is either called in full or skipped.
                synchronized (((CompleteListenerEntry) this.source).lock) {
                    OnCompleteListener listener = ((CompleteListenerEntry) this.source).listener;
                    if (listener != null) {
                        listener.onComplete((Task) this.target);
                    }
                }
                return;
            case 2: {
                // Runs the continuation and chains its resulting task back to the entry
                ContinuationEntry entry = (ContinuationEntry) this.source;
                PromiseImpl task;
                try {
                    // `getResult()` on the antecedent task may throw. Each failure kind is routed
                    // to the entry below instead of escaping from `run()`.
                    task = entry.continuation.then(((Task) this.target).getResult());
                } catch (RuntimeExecutionException e10) {
                    // The wrapped cause is passed on when it is an `Exception`, so the entry sees
                    // the original failure. Any other cause leaves the wrapper itself as the
                    // failure.
                    if (e10.getCause() instanceof Exception) {
                        entry.onFailure((Exception) e10.getCause());
                        return;
                    }
                    entry.onFailure(e10);
                    return;
                } catch (CancellationException e10) {
                    entry.onCanceled();
                    return;
                } catch (Exception e11) {
                    entry.onFailure(e11);
                    return;
                }
                // A continuation that returns null fails the entry instead of being chained.
                if (task == null) {
                    entry.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // With the inline executor, the entry's callbacks run on whichever thread
                    // completes the returned task.
                    InlineExecutor executor = TaskExecutors.inline;
                    task.addSuccessListener(executor, entry);
                    task.addFailureListener(executor, entry);
                    // The cancel entry is pushed straight onto the listener queue.
                    // `flushIfComplete()` runs after all three registrations so that a task that
                    // has already finished can still deliver to them.
                    CancelListenerEntry cancelEntry = new CancelListenerEntry(executor, entry);
                    task.listeners.add(cancelEntry);
                    task.flushIfComplete();
                }
                return;
            }
            case 3: {
                OptionalProvider deferred = (OptionalProvider) this.target;
                Provider provider = (Provider) this.source;
                // This check runs before the lock is taken. Once a provider has been installed,
                // any further call throws, so a second `provide` for the same slot fails.
                if (deferred.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler handler;
                // The handler is read and cleared, and the delegate is set, in one synchronized
                // block on the slot.
                synchronized (deferred) {
                    handler = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = provider;
                }
                ((kotlin.reflect.SdkLogger) handler).getClass();
                return;
            }
            case 4: {
                // Runs the cleanup action of each reference the GC enqueues while any remain registered
                ReferenceQueue referenceQueue = (ReferenceQueue) this.target;
                // The set is checked before each wait, and the loop ends only when it is empty.
                // `remove()` blocks until the garbage collector enqueues a reference.
                while (!((Set) this.source).isEmpty()) {
                    // An interrupt while waiting is swallowed and the loop goes back to waiting,
                    // so interruption does not stop this loop.
                    try {
                        com.google.mlkit.common.sdkinternal.n_2 reference = (com.google.mlkit.common.sdkinternal.n_2) referenceQueue.remove();
                        // A reference whose `remove` call returns false is dropped without being
                        // cleared or having its action run. `clear()` runs before the action.
                        if (reference.a.remove(reference)) {
                            reference.clear();
                            reference.b.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            default: {
                com.google.mlkit.common.sdkinternal.i_2 scannerTask = (com.google.mlkit.common.sdkinternal.i_2) this.target;
                TaskCompletionSource completion = (TaskCompletionSource) this.source;
                // `checkState` throws `IllegalStateException` if the counter drops below zero. For
                // example, a counter at 2 drops to 1 and skips the release block, while a counter
                // at 1 reaches 0 and releases.
                int decrementAndGet = scannerTask.b.decrementAndGet();
                com.google.android.gms.common.internal.Preconditions.checkState(decrementAndGet >= 0);
                if (decrementAndGet == 0) {
                    BarcodeScannerTask barcodeTask = (BarcodeScannerTask) scannerTask;
                    // The detector release, the static flag and the close event all happen while
                    // holding the task's monitor.
                    synchronized (barcodeTask) {
                        barcodeTask.detector.release();
                        BarcodeScannerTask.released = true;
                        ScannerLogEvent event = new ScannerLogEvent();
                        // `thickModel` true gives `TYPE_THICK`; false gives `TYPE_THIN`.
                        zzra implementationType = barcodeTask.thickModel ? zzra.TYPE_THICK : zzra.TYPE_THIN;
                        pi logger = barcodeTask.eventLogger;
                        event.implementationType = implementationType;
                        de options = new de();
                        options.b = OptionsLogConverter.convert(barcodeTask.config);
                        event.scannerOptions = new ee(options);
                        logger.b(new si(event, 0), zzrc.ON_DEVICE_BARCODE_CLOSE, logger.d());
                    }
                    scannerTask.c.set(false);
                }
                // These two static collections are cleared on every run, whether or not the
                // counter reached zero.
                com.google.android.gms.internal.mlkit_common.k_2.c.clear();
                com.google.android.gms.internal.mlkit_common.w_2.a.clear();
                // The completion source is resolved with null on every path that reaches here,
                // including when no release happened.
                completion.task.setResult(null);
                return;
            }
        }
    }

    /**
     * Stores the listener entry as `source` and the task as `target`; kinds 1 and 2 read them this
     * way.
     */
    public ActionRunnable(ListenerEntry entry, Task task, int kind) {
        this.kind = kind;
        this.source = entry;
        this.target = task;
    }

    /**
     * The argument order is target, kind, source, unlike the other constructor.
     */
    public ActionRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.source = obj2;
    }
}
