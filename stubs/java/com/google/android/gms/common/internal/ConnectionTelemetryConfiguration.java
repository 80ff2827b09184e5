// Stands in for Play services' ConnectionTelemetryConfiguration: one client's telemetry switches
// and the method keys it may or may not log.
package com.google.android.gms.common.internal;

public final class ConnectionTelemetryConfiguration {
    private final boolean methodInvocationTelemetryEnabled;
    private final boolean methodTimingTelemetryEnabled;
    private final int[] methodKeyAllowlist;
    private final int[] methodKeyDisallowlist;
    private final int maxMethodInvocationsLogged;

    public ConnectionTelemetryConfiguration(boolean methodInvocationTelemetryEnabled, boolean methodTimingTelemetryEnabled,
            int[] methodKeyAllowlist, int[] methodKeyDisallowlist, int maxMethodInvocationsLogged) {
        this.methodInvocationTelemetryEnabled = methodInvocationTelemetryEnabled;
        this.methodTimingTelemetryEnabled = methodTimingTelemetryEnabled;
        this.methodKeyAllowlist = methodKeyAllowlist;
        this.methodKeyDisallowlist = methodKeyDisallowlist;
        this.maxMethodInvocationsLogged = maxMethodInvocationsLogged;
    }

    public boolean getMethodInvocationTelemetryEnabled() {
        return methodInvocationTelemetryEnabled;
    }

    public boolean getMethodTimingTelemetryEnabled() {
        return methodTimingTelemetryEnabled;
    }

    public int[] getMethodInvocationMethodKeyAllowlist() {
        return methodKeyAllowlist;
    }

    public int[] getMethodInvocationMethodKeyDisallowlist() {
        return methodKeyDisallowlist;
    }

    public int getMaxMethodInvocationsLogged() {
        return maxMethodInvocationsLogged;
    }
}
