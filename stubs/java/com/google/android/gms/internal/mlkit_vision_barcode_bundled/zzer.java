// Stands in for protobuf-lite's InvalidProtocolBufferException under its shrunk name.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.IOException;

public class zzer extends IOException {
    public zzer(String message) {
        super(message);
    }

    public zzer(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
