// Stands in for protobuf-lite's enum verifier under its shrunk name: a(number) tells whether an enum
// knows the number.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface b2_2 {
    boolean a(int number);
}
