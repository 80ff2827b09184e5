// Stands in for protobuf-lite's IntList under its shrunk name.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface d2_2 extends e2_2<Integer> {
}
