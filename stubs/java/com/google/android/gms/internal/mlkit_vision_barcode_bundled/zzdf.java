// Stands in for protobuf-lite's ByteString under its shrunk name: zzb is the empty one, the unknown
// fields a message starts with.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class zzdf {
    public static final zzdf zzb = new zzdf();
}
