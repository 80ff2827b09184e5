// Stands in for Play services' telemetry message: one invocation and the batch settings.
package app.api.client;

import com.google.android.gms.common.internal.MethodInvocation;

public final class MethodTelemetry {
    public final MethodInvocation invocation;
    public final int version;
    public final int batchPeriodMillis;
    public final int maxMethodInvocations;

    public MethodTelemetry(MethodInvocation invocation, int version, int batchPeriodMillis, int maxMethodInvocations) {
        this.invocation = invocation;
        this.version = version;
        this.batchPeriodMillis = batchPeriodMillis;
        this.maxMethodInvocations = maxMethodInvocations;
    }
}
