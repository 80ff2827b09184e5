// Stands in for Play services' status callback: completes its task with the Status it receives.
package client;

import app.api.client.StatusCallbackStub;

import async.CompletionSource;

public final class StatusCallback extends StatusCallbackStub {
    public final CompletionSource completionSource;

    public StatusCallback(CompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
