// Stands in for Play services' BaseGmsClient under its shrunk name: a client with its service id p,
// its connection's telemetry configuration u (read through y) and the callbacks type c_3.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.a_2;

public abstract class c_2 implements a_2.e_2 {
    public final int p;
    public volatile ConnectionTelemetryConfiguration u;

    protected c_2(int serviceId) {
        this.p = serviceId;
    }

    public final ConnectionTelemetryConfiguration y() {
        return u;
    }

    public interface c_3 {
    }
}
