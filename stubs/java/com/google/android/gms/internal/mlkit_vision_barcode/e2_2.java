// Stands in for Guava's AbstractFuture (shaded in ML Kit) under its shrunk name: b is the failure it
// finished with, null while running, after a value or when canceled.
package com.google.android.gms.internal.mlkit_vision_barcode;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class e2_2<V> extends CompletableFuture<V> {
    public final Throwable b() {
        if (!isCompletedExceptionally() || isCancelled()) {
            return null;
        }
        try {
            join();
            return null;
        } catch (CompletionException e) {
            return e.getCause();
        }
    }
}
