// Stands in for ML Kit's input-image info under its shrunk name: the values of its builder.
package com.google.android.gms.internal.mlkit_vision_common;

public final class j7 {
    public final long durationMs;
    public final zzio source;
    public final zzii format;
    public final int byteSize;
    public final int width;
    public final int height;
    public final int rotation;

    public j7(i7 builder) {
        durationMs = builder.a;
        source = builder.b;
        format = builder.c;
        byteSize = builder.d;
        width = builder.e;
        height = builder.f;
        rotation = builder.g;
    }

    @Override
    public String toString() {
        return format + "/" + source + " " + width + "x" + height + " rotation=" + rotation
                + " bytes=" + byteSize + " in " + durationMs + "ms";
    }
}
