// Stands in for ML Kit's input-image info builder under its shrunk name: construction time, source,
// format, byte size, width, height and rotation.
package com.google.android.gms.internal.mlkit_vision_common;

public final class i7 {
    public long a;
    public zzio b;
    public zzii c;
    public int d;
    public int e;
    public int f;
    public int g;
}
