// Stands in for protobuf-lite's UninitializedMessageException under its shrunk name.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public class zzgr extends RuntimeException {
    public zzgr(y1_2 message) {
        // The message names only the message's class, unlike protobuf-lite, which says required
        // fields are missing.
        super("required fields unset in " + message.getClass().getName());
    }

    /** The same failure as a parse error. */
    public final zzer zza() {
        return new zzer(getMessage());
    }
}
