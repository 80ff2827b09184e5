// Stands in for Play services' status callback: completes its task with the Status it receives.
package client;

import app.api.client.StatusCallbackStub;

import com.google.android.gms.tasks.TaskCompletionSource;


public final class StatusCallback extends StatusCallbackStub {
    public final TaskCompletionSource completionSource;

    public StatusCallback(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
