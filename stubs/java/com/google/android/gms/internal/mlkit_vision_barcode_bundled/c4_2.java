// Stands in for the ML Kit settings message a ConfigMessage holds, under its shrunk name.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class c4_2 {
}
