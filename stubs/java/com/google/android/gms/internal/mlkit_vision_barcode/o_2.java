// Stands in for Guava's ToStringHelper value holder (shaded in ML Kit) under its shrunk name: the
// value a and the next holder b.
package com.google.android.gms.internal.mlkit_vision_barcode;

public final class o_2 {
    public Object a;
    public o_2 b;
}
