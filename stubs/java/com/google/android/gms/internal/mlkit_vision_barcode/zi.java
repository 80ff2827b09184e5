// Stands in for an ML Kit barcode internal handed to WorkerRunnable kind 1.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class zi {
}
