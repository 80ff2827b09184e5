// Stands in for Play services' RootTelemetryConfigManager: the process-wide root telemetry
// configuration (null until one is set).
package com.google.android.gms.common.internal;

public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager INSTANCE = new RootTelemetryConfigManager();

    public volatile RootTelemetryConfiguration config;

    public static RootTelemetryConfigManager getInstance() {
        return INSTANCE;
    }
}
