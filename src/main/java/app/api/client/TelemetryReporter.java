/*
 * Listens for an API call's task to finish, then builds a method invocation record and posts it to
 * the manager's handler as message 18, with version and batching limits. The record holds the
 * method key, status and error codes, and optional timing. Reporting stops early if manager
 * telemetry is off, if the root config disables it, or if the client is missing or not a
 * `BaseGmsClient`. It also stops if the client's per-method lists or invocation cap exclude the
 * call. Timing uses the wall-clock and elapsed-realtime values passed to the constructor, and a
 * `startMillis` of zero or less turns timing off.
 */
package app.api.client;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.Task;

public final class TelemetryReporter implements OnCompleteListener {
    public final ApiManager manager;
    public final int methodKey;
    public final ClientKey clientKey;
    public final long startMillis;
    public final long startElapsed;

    // Returns the client's telemetry configuration if this method key may be logged
    public static ConnectionTelemetryConfiguration resolveTelemetryConfiguration(ClientConnection connection,
            com.google.android.gms.common.internal.BaseGmsClient gmsClient, int key) {
        ConnectionTelemetryConfiguration configuration = gmsClient.getTelemetryConfiguration();
        // An allowlist, when present, takes precedence and the disallowlist is not read. For
        // example, allowlist {3, 7} accepts key 7 and rejects key 5, and an empty allowlist
        // rejects every key.
        if (configuration != null && configuration.getMethodInvocationTelemetryEnabled()) {
            int[] allowlist = configuration.getMethodInvocationMethodKeyAllowlist();
            boolean found = false;
            if (allowlist != null) {
                for (int i = 0; i < allowlist.length; i++) {
                    if (allowlist[i] == key) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    return null;
                }
            } else {
                int[] disallowlist = configuration.getMethodInvocationMethodKeyDisallowlist();
                if (disallowlist != null) {
                    for (int i = 0; i < disallowlist.length; i++) {
                        if (disallowlist[i] == key) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        return null;
                    }
                }
            }
            // Even a permitted key is refused once the connection's `invocationCount` reaches the
            // configured maximum.
            if (connection.invocationCount < configuration.getMaxMethodInvocationsLogged()) {
                return configuration;
            }
        }
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        if (!this.manager.isTelemetryEnabled()) {
            return;
        }
        RootTelemetryConfiguration rootConfig = com.google.android.gms.common.internal.RootTelemetryConfigManager.getInstance().config;
        // A missing root config does not stop reporting; only an explicitly disabled one does.
        if (rootConfig != null && !rootConfig.getMethodInvocationTelemetryEnabled()) {
            return;
        }
        ApiManager apiManager = this.manager;
        ClientKey key = this.clientKey;
        ClientConnection connection = (ClientConnection) apiManager.clients.get(key);
        if (connection == null) {
            return;
        }
        com.google.android.gms.common.api.Api.Client apiClient = connection.client;
        if (!(apiClient instanceof com.google.android.gms.common.internal.BaseGmsClient)) {
            return;
        }
        com.google.android.gms.common.internal.BaseGmsClient gmsClient = (com.google.android.gms.common.internal.BaseGmsClient) apiClient;
        // Stays 0 when timing is off, and becomes the end time only when timing is on.
        long currentMillis = 0L;
        boolean timingEnabled = this.startMillis > 0L;
        int clientVersion = gmsClient.p;
        int version;
        int batchPeriodMillis;
        int maxMethodInvocations;
        if (rootConfig != null) {
            timingEnabled &= rootConfig.getMethodTimingTelemetryEnabled();
            batchPeriodMillis = rootConfig.getBatchPeriodMillis();
            maxMethodInvocations = rootConfig.getMaxMethodInvocationsInBatch();
            version = rootConfig.getVersion();
            // The per-client config is consulted only when the client has one and is not
            // connecting. It then replaces the timing flag and the invocation limit, and a null
            // result drops the report.
            if (gmsClient.telemetryConfiguration != null && !gmsClient.isConnecting()) {
                ConnectionTelemetryConfiguration configuration = resolveTelemetryConfiguration(connection, gmsClient, this.methodKey);
                if (configuration == null) {
                    return;
                }
                timingEnabled = configuration.getMethodTimingTelemetryEnabled() && this.startMillis > 0L;
                maxMethodInvocations = configuration.getMaxMethodInvocationsLogged();
            }
        } else {
            // Without a root config, fixed defaults apply: version 0, at most 100 invocations per
            // batch, and a 5000 ms batch period.
            version = 0;
            maxMethodInvocations = 100;
            batchPeriodMillis = 5000;
        }
        ApiManager targetManager = this.manager;
        int statusCode;
        int errorCode;
        // Code mapping: success gives 0/0 and cancellation gives 100/-1. An `ApiException` gives
        // its status code with the connection error code, or -1 when there is no connection
        // result. Any other failure gives 101/-1.
        if (task.isSuccessful()) {
            statusCode = 0;
            errorCode = 0;
        } else {
            // This cast assumes the task is a `PromiseImpl`.
            PromiseImpl taskImpl = (PromiseImpl) task;
            if (taskImpl.canceled) {
                statusCode = 100;
                errorCode = -1;
            } else {
                Exception failure;
                synchronized (taskImpl.lock) {
                    failure = taskImpl.failure;
                }
                if (failure instanceof ApiException) {
                    Status status = ((ApiException) failure).getStatus();
                    statusCode = status.getStatusCode();
                    ConnectionResult connectionResult = status.getConnectionResult();
                    errorCode = connectionResult != null ? connectionResult.getErrorCode() : -1;
                } else {
                    statusCode = 101;
                    errorCode = -1;
                }
            }
        }
        long startTime;
        int elapsedRealtime;
        if (timingEnabled) {
            startTime = this.startMillis;
            long elapsedStart = this.startElapsed;
            currentMillis = System.currentTimeMillis();
            // The duration is the difference of two elapsed-realtime readings, cast to int; for
            // example, a start at 10000 and an end at 10250 gives 250. Without timing, the start
            // is 0 and the duration is -1.
            elapsedRealtime = (int) (SystemClock.elapsedRealtime() - elapsedStart);
        } else {
            startTime = 0L;
            elapsedRealtime = -1;
        }
        MethodInvocation invocation = new MethodInvocation(this.methodKey, statusCode, errorCode, startTime, currentMillis,
                null, null, clientVersion, elapsedRealtime);
        targetManager.getClass();
        MethodTelemetry telemetry = new MethodTelemetry(invocation, version, batchPeriodMillis, maxMethodInvocations);
        Handler handler = targetManager.handler;
        // Handing the record over as a handler message means it is processed on the handler's
        // thread, not the thread that completed the task.
        handler.sendMessage(handler.obtainMessage(18, telemetry));
    }

    public TelemetryReporter(ApiManager manager, int methodKey, ClientKey clientKey, long startMillis, long startElapsed) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.clientKey = clientKey;
        this.startMillis = startMillis;
        this.startElapsed = startElapsed;
    }
}
