// Stands in for protobuf-lite's MessageLiteOrBuilder under its shrunk name: what messages and
// their builders have in common.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface x2_2 {
}
