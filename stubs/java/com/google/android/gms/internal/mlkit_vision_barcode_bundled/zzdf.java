// Stands in for protobuf-lite's ByteString under its shrunk name; it hands on to protobuf-javalite's
// ByteString. zzb is the empty one.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.ByteString;

public final class zzdf {
    public static final zzdf zzb = new zzdf(ByteString.EMPTY);

    public final ByteString a;

    public zzdf(ByteString bytes) {
        this.a = bytes;
    }
}
