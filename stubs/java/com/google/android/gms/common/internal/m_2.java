// Stands in for Play services' RootTelemetryConfigManager under its shrunk name: the process-wide
// root telemetry configuration a (null until one is set).
package com.google.android.gms.common.internal;

public final class m_2 {
    private static final m_2 INSTANCE = new m_2();

    public volatile RootTelemetryConfiguration a;

    public static m_2 a() {
        return INSTANCE;
    }
}
