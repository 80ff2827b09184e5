// Stands in for protobuf-lite's generated message builder base under its shrunk name: it builds
// on a new mutable instance of its message type.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public abstract class u1_2 implements x2_2 {
    public final y1_2 b;

    protected u1_2(y1_2 defaultInstance) {
        this.b = (y1_2) defaultInstance.u(null, 4);
    }
}
