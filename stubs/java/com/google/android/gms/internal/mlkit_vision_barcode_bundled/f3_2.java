// Stands in for protobuf-lite's raw message info under its shrunk name: the default instance, the
// info string and the objects it names, as the message's u(arg, 3) hands them over.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class f3_2 {
    public final y1_2 a;
    public final String b;
    public final Object[] c;

    public f3_2(y1_2 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
