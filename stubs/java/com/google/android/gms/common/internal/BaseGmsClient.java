// Stands in for Play services' BaseGmsClient: a client with its service id p (a shrunk name), its
// connection's telemetry configuration and the ConnectionProgressReportCallbacks type.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Api;

public abstract class BaseGmsClient implements Api.Client {
    public final int p;
    public volatile ConnectionTelemetryConfiguration telemetryConfiguration;

    protected BaseGmsClient(int serviceId) {
        this.p = serviceId;
    }

    public final ConnectionTelemetryConfiguration getTelemetryConfiguration() {
        return telemetryConfiguration;
    }

    public interface ConnectionProgressReportCallbacks {
    }
}
