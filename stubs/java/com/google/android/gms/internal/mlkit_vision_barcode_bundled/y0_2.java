// Stands in for protobuf-lite's per-parse registers under their shrunk name: the extension
// registry a parse runs with.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class y0_2 {
    public final m1_2 a;

    public y0_2(m1_2 extensionRegistry) {
        this.a = extensionRegistry;
    }
}
