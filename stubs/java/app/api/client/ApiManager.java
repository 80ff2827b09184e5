// Stands in for Play services' GoogleApiManager: the connections by client key, the handler that
// takes telemetry (message 18) and the telemetry switch.
package app.api.client;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map<ClientKey, ClientConnection> clients = new ConcurrentHashMap<>();
    public final Handler handler;
    public volatile boolean telemetryDisabled;

    public ApiManager(Handler handler) {
        this.handler = handler;
    }

    public boolean isTelemetryEnabled() {
        return !telemetryDisabled;
    }
}
