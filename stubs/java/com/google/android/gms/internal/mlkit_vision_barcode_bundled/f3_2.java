// Stands in for protobuf-lite's raw message info under its shrunk name, as a message's u(arg, 3)
// makes it; its info strings name no fields, so the schema k3_2 needs none of it.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class f3_2 {
    public f3_2(y1_2 defaultInstance, String info, Object[] objects) {
    }
}
