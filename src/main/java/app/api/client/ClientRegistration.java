/*
 * Holds three values fixed at construction: the queued call, its integer client id and the api
 * reference.
 */
package app.api.client;

public final class ClientRegistration {
    public final int clientId;
    public final QueuedCall manager;
    public final com.google.android.gms.common.api.b_2 api;

    public ClientRegistration(QueuedTaskCall call, int clientId, com.google.android.gms.common.api.b_2 api) {
        this.manager = call;
        this.clientId = clientId;
        this.api = api;
    }
}
