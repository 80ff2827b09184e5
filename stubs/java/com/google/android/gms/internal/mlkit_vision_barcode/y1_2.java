// Stands in for Guava's FutureCallback (shaded in ML Kit) under its shrunk name.
package com.google.android.gms.internal.mlkit_vision_barcode;

public interface y1_2 {
}
