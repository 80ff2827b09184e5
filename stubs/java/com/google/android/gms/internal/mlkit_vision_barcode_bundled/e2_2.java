// Stands in for protobuf-lite's ProtobufList under its shrunk name: a() tells whether the list may be
// changed, c(capacity) makes a changeable copy.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.util.List;

public interface e2_2<E> extends List<E> {
    boolean a();

    e2_2<E> c(int capacity);
}
