// Stands in for Play services' client-connection sign-in callbacks: keeps the account accessor and
// scopes for the client; a failure reported is read by nothing here.
package app.api.client;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class ClientConnectionBridge implements SignInCallbacks {
    public final com.google.android.gms.common.api.Api.Client client;
    public com.google.android.gms.common.internal.IAccountAccessor accountAccessor;
    public Set scopes;
    public boolean connected;

    public ClientConnectionBridge(com.google.android.gms.common.api.Api.Client client) {
        this.client = client;
    }

    public void reportFailure(ConnectionResult result) {
    }
}
