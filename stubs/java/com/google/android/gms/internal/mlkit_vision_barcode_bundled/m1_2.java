// Stands in for protobuf-lite's ExtensionRegistryLite under its shrunk name: the registry a parse is
// given; the messages here declare no extensions.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class m1_2 {
}
