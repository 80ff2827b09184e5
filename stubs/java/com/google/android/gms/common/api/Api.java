// Stands in for Play services' Api, with its client interface Client (a connect-capable API
// client).
package com.google.android.gms.common.api;

import app.api.client.SignOutListener;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class Api {
    public interface Client {
        boolean isConnected();

        Set<Scope> getRequiredScopes();

        void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes);

        void onUserSignOut(SignOutListener listener);

        void disconnect(String reason);

        boolean requiresSignIn();

        int getMinApkVersion();

        boolean isConnecting();

        Feature[] getAvailableFeatures();

        String getEndpointPackageName();

        String getLastDisconnectMessage();

        void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks);

        void disconnect();

        boolean providesSignIn();
    }
}
