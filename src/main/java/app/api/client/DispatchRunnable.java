/*
 * Runs one of several deferred actions chosen by `kind`, with `target` and `source` as operands
 * whose types depend on that kind. Kind 0 hands a held listener to a notifier. Kind 1 finishes a
 * sign-in session: it passes the account accessor and scopes to the connection bridge or reports a
 * failure, then disconnects the sign-in client. Kind 2 reads an already finished future for a
 * callback. Kind 3 delivers a task's failure to a failure listener. Any other kind adds a
 * provider, or the value it produces, to a lazily filled set. `toString()` gives kind 2 its own
 * description.
 */
package app.api.client;

import android.util.Log;

import client.ListenerNotifier;
import events.HeldListener;
import signin.SignInClientBuilder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.mlkit_vision_barcode.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode.o_2;
import com.google.android.gms.internal.mlkit_vision_barcode.p_2;
import com.google.android.gms.internal.mlkit_vision_barcode.s_2;
import com.google.android.gms.internal.mlkit_vision_barcode.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.yi;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.FailureListenerEntry;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.firebase.components.LazySet;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object source;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Hands the held listener to the notifier
                ListenerHolder holder = (ListenerHolder) this.target;
                ListenerHolder.Notifier notifier = (ListenerHolder.Notifier) this.source;
                Object listener = holder.listener;
                // When the holder has no listener, no notification is made; a `RuntimeException`
                // from the listener is rethrown after the notifier is touched.
                if (listener == null) {
                    notifier.getClass();
                } else {
                    try {
                        ((ListenerNotifier) notifier).getClass();
                        ((HeldListener) listener).onNotify();
                    } catch (RuntimeException e) {
                        notifier.getClass();
                        throw e;
                    }
                }
                return;
            }
            case 1: {
                SignInSession session = (SignInSession) this.source;
                zak response = (zak) this.target;
                SignInClientBuilder clientBuilder = SignInSession.clientBuilder;
                ConnectionResult result = response.zaa();
                // Failure of the outer result skips all account handling and is reported as is. On
                // success, a missing resolve response makes `checkNotNull` throw.
                if (result.isSuccess()) {
                    zav resolveResponse = response.zab();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(resolveResponse);
                    ConnectionResult resolveResult = resolveResponse.zaa();
                    if (!resolveResult.isSuccess()) {
                        String valueOf = String.valueOf(resolveResult);
                        // The capacity is sized for the 48-character prefix plus the result text,
                        // so the builder never has to grow.
                        StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(valueOf);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        ((ClientConnectionBridge) session.callbacks).reportFailure(resolveResult);
                        // This early return still calls disconnect(), so every path through this
                        // branch ends the same way.
                        session.signInClient.disconnect();
                        return;
                    }
                    SignInCallbacks callbacks = session.callbacks;
                    com.google.android.gms.common.internal.IAccountAccessor accessor = resolveResponse.zab();
                    ClientConnectionBridge bridge = (ClientConnectionBridge) callbacks;
                    bridge.getClass();
                    Set set;
                    // The accessor and scopes are stored only when both are non-null. Otherwise
                    // the bridge gets a failure result built with code 4.
                    if (accessor != null && (set = session.scopes) != null) {
                        bridge.accountAccessor = accessor;
                        bridge.scopes = set;
                        // The values are stored even when not connected. getRemoteService() is
                        // called now only if the bridge is already connected.
                        if (bridge.connected) {
                            bridge.client.getRemoteService(accessor, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        bridge.reportFailure(new ConnectionResult(4));
                    }
                } else {
                    ((ClientConnectionBridge) session.callbacks).reportFailure(result);
                }
                // Every path through this case ends by disconnecting the sign-in client.
                session.signInClient.disconnect();
                return;
            }
            case 2: {
                // Reports the value of an already finished future to the callback
                Throwable failure = ((e2_2) (Future) this.target).b();
                if (failure != null) {
                    ((yi) this.source).a(failure);
                    throw null;
                }
                Object value;
                try {
                    Future future = (Future) this.target;
                    // A future that is not done is rejected with `IllegalStateException`, so the
                    // `get()` below returns without waiting for a result.
                    if (!future.isDone()) {
                        throw new IllegalStateException(s_2.a("Future was expected to be done: %s", future));
                    }
                    boolean interrupted = false;
                    // An interrupt during `get()` is remembered and the read retried. The thread's
                    // interrupt flag is set again after a success, or before another failure is
                    // rethrown, so callers still see it.
                    while (true) {
                        try {
                            value = future.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        break;
                    }
                } catch (ExecutionException e2) {
                    ((yi) this.source).a(e2.getCause());
                    throw null;
                } catch (Throwable th2) {
                    ((yi) this.source).a(th2);
                    throw null;
                }
                yi callback = (yi) this.source;
                callback.getClass();
                // The future's value must be a `Float`; any other type fails this cast.
                Float progress = (Float) value;
                if (progress >= 1.0f) {
                    callback.getClass();
                    progress.floatValue();
                    throw null;
                }
                callback.getClass();
                throw null;
            }
            case 3:
                // Locks are taken in the order entry lock, then task lock. The failure is read
                // under the task's lock, and `checkNotNull` throws if the task has none.
                synchronized (((FailureListenerEntry) this.source).lock) {
                    OnFailureListener listener = ((FailureListenerEntry) this.source).listener;
                    if (listener != null) {
                        PromiseImpl task = (PromiseImpl) this.target;
                        Exception failure;
                        synchronized (task.lock) {
                            failure = task.failure;
                        }
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(failure);
                        listener.onFailure(failure);
                    }
                }
                return;
            default: {
                LazySet providerSet = (LazySet) this.target;
                Provider provider = (Provider) this.source;
                synchronized (providerSet) {
                    // While the set's values are still null, the provider is queued in `pending`.
                    // Otherwise `provider.get()` runs at once, while the set's lock is held, and
                    // its result is added.
                    if (providerSet.values == null) {
                        providerSet.pending.add(provider);
                    } else {
                        providerSet.values.add(provider.get());
                    }
                }
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 2 gets a description naming this class and the callback held in `source`; other
        // kinds use `Object.toString()`.
        switch (this.kind) {
            case 2: {
                p_2 helper = new p_2(DispatchRunnable.class.getSimpleName());
                y1_2 callback = (y1_2) this.source;
                o_2 entry = new o_2();
                ((o_2) helper.d).b = entry;
                helper.d = entry;
                entry.a = callback;
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * The argument order is target, kind, source.
     */
    public DispatchRunnable(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.source = obj2;
    }

    /**
     * The argument order is source, target, kind, unlike the other constructor.
     */
    public DispatchRunnable(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.source = obj;
        this.target = obj2;
    }
}
