// Stands in for protobuf-lite's ExtensionRegistryLite under its shrunk name; it hands on to
// protobuf-javalite's registry.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.ExtensionRegistryLite;

public final class m1_2 {
    public final ExtensionRegistryLite a = ExtensionRegistryLite.newInstance();
}
