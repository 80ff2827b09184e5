/*
 * Answers every capability query with a constant, so callers can read scopes, features, versions
 * and sign-in flags without any service being involved. The connection-state methods and the
 * service-connection callbacks do not return a value.
 */
package app.api.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Client that reports no scopes, no features and version 0, and returns false from
 * requiresSignIn() and providesSignIn(). getRemoteService() and onUserSignOut() do nothing.
 */
public final class UnavailableClient implements com.google.android.gms.common.api.Api.Client, ServiceConnection {
    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Set<Scope> getRequiredScopes() {
        // The empty set is immutable, so callers cannot add scopes to it.
        return Collections.emptySet();
    }

    @Override
    public final void disconnect(String str) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        // A minimum APK version of 0 places no version requirement on the service.
        return 0;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final Feature[] getAvailableFeatures() {
        // Each call returns a new zero-length array.
        return new Feature[0];
    }

    @Override
    public final String getEndpointPackageName() {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(null);
        throw null;
    }

    @Override
    public final String getLastDisconnectMessage() {
        // There is never a disconnect message to report.
        return null;
    }

    @Override
    public final void connect(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final void disconnect() {
        throw null;
    }

    @Override
    public final boolean providesSignIn() {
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
    public final void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, Set<Scope> set) {
    }

    @Override
    public final void onUserSignOut(SignOutListener listener) {
    }
}
