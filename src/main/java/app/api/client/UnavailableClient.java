package app.api.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Client that reports no scopes, no features and version 0, and returns false from f() and o().
 * c() and d() do nothing.
 */
public final class UnavailableClient implements com.google.android.gms.common.api.a_2.e_2, ServiceConnection {
    @Override
    public final boolean a() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Set<Scope> b() {
        // An empty set, never null.
        return Collections.emptySet();
    }

    @Override
    public final void e(String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final int h() {
        return 0;
    }

    @Override
    public final boolean i() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Feature[] j() {
        // A fresh zero-length array on each call.
        return new Feature[0];
    }

    @Override
    public final String k() {
        com.google.android.gms.common.internal.l_2.e(null);
        throw null;
    }

    @Override
    public final String l() {
        return null;
    }

    @Override
    public final void m(com.google.android.gms.common.internal.c_2.c_3 callbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void n() {
        throw null;
    }

    @Override
    public final boolean o() {
        return false;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        throw null;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        throw null;
    }

    @Override
    public final void c(com.google.android.gms.common.internal.h_2 accessor, Set<Scope> set) {
    }

    @Override
    public final void d(SignOutListener listener) {
    }
}
