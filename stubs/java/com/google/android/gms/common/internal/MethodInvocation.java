// Stands in for Play services' MethodInvocation: one logged API call's outcome and timing.
package com.google.android.gms.common.internal;

public final class MethodInvocation {
    public final int methodKey;
    public final int resultStatusCode;
    public final int connectionResultStatusCode;
    public final long startTimeMillis;
    public final int serviceId;
    public final int latencyMillis;

    /**
     * Drops endTimeMillis, callingModuleId and callingEntryPoint, where Play services'
     * MethodInvocation keeps all nine values.
     */
    public MethodInvocation(int methodKey, int resultStatusCode, int connectionResultStatusCode, long startTimeMillis,
            long endTimeMillis, String callingModuleId, String callingEntryPoint, int serviceId, int latencyMillis) {
        this.methodKey = methodKey;
        this.resultStatusCode = resultStatusCode;
        this.connectionResultStatusCode = connectionResultStatusCode;
        this.startTimeMillis = startTimeMillis;
        this.serviceId = serviceId;
        this.latencyMillis = latencyMillis;
    }
}
