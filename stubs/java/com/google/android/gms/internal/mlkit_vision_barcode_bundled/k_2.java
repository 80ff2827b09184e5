// Stands in for the shrunk parameter type that picks an l_2 builder constructor; never made.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class k_2 {
}
