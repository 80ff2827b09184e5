// Stands in for protobuf-lite's message schema under its shrunk name. It reads the wire format
// with protobuf-javalite's CodedInputStream. The messages' info strings name no fields, so every
// field on the wire is unknown to it and skipped; malformed input throws.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

public final class k3_2 {
    /** Merges data[offset, end) into message. */
    public void c(Object message, byte[] data, int offset, int end, y0_2 registers) throws IOException {
        CodedInputStream input = CodedInputStream.newInstance(data, offset, end - offset);
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (!input.skipField(tag)) {
                throw new zzer("group ended with a tag other than its own");
            }
        }
    }

    /** Makes message immutable: with no fields known there is nothing of it to freeze. */
    public void a(Object message) {
    }

    /** Whether message holds every required field: the info names none. */
    public boolean d(Object message) {
        return true;
    }
}
