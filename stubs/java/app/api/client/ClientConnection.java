// Stands in for Play services' per-client connection: its client and how many invocations it
// logged.
package app.api.client;

public final class ClientConnection {
    public final com.google.android.gms.common.api.a_2.e_2 client;
    public int invocationCount;

    public ClientConnection(com.google.android.gms.common.api.a_2.e_2 client) {
        this.client = client;
    }
}
