// Stands in for protobuf-lite's IntArrayList under its shrunk name; h is the shared empty list,
// which may not be changed.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.ArrayList;

public final class z1_2 extends e3_2<Integer> implements d2_2 {
    public static final z1_2 h = new z1_2(new ArrayList<>(0), false);

    private z1_2(ArrayList<Integer> elements, boolean modifiable) {
        super(elements, modifiable);
    }
}
