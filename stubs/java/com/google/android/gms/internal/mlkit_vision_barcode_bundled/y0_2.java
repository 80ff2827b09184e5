// Stands in for protobuf-lite's per-parse registers under their shrunk name, made with the
// extension registry a parse runs with (no extensions here, so nothing reads it).
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class y0_2 {
    public y0_2(m1_2 extensionRegistry) {
    }
}
