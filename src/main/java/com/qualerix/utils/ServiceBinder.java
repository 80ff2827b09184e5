/*
 * Binds to a service named by package and class, passes connect and disconnect events to one
 * listener, and binds again when the remote binder dies. bind must run first, since it sets the
 * listener, the weakly held context and the intent that rebind reuses.
 */
package com.qualerix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Keep;

import java.lang.ref.WeakReference;

@Keep
public class ServiceBinder implements IBinder.DeathRecipient {
    private OnServiceConnection listener;
    private Intent intent;
    /**
     * Held weakly so this object does not keep the context alive; once it is cleared, rebind does
     * nothing.
     */
    private WeakReference<Context> mContextRef;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder is ignored: no death link is made and the listener is not called.
            if (service == null) {
                return;
            }
            try {
                // Registering this object makes binderDied, and so rebind, run when the remote
                // process dies; if linking fails, the listener is still notified.
                service.linkToDeath(ServiceBinder.this, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            listener.onConnected(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            listener.onDisconnected();
        }
    };

    public void bind(Context context, String pkg, String className, OnServiceConnection connection) {
        mContextRef = new WeakReference<>(context);
        listener = connection;
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, className));
        this.intent = intent;
        // BIND_AUTO_CREATE creates the service if needed; a false result means no binding was
        // made, which is raised as the exception below.
        boolean flag = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
        if (!flag) {
            throw new RuntimeException("the service is not exist" + pkg + className);
        }
    }

    // Binds again after the remote process has died, if the context is still alive
    private void rebind() {
        if (mContextRef.get() != null) {
            mContextRef.get().bindService(intent, conn, Context.BIND_AUTO_CREATE);
        }

    }

    @Override
    public void binderDied() {
        rebind();
    }

    public interface OnServiceConnection {
        void onConnected(IBinder service);

        void onDisconnected();
    }
}
