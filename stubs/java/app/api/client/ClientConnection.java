// Stands in for Play services' per-client connection: its client and how many invocations it
// logged.
package app.api.client;

public final class ClientConnection {
    public final com.google.android.gms.common.api.Api.Client client;
    public int invocationCount;

    public ClientConnection(com.google.android.gms.common.api.Api.Client client) {
        this.client = client;
    }
}
