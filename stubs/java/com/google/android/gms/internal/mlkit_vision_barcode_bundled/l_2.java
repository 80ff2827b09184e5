// Stands in for a merged protobuf-lite builder under its shrunk name: the number picks the message
// type (14 BarcodeResultBase, 15 BarcodeValue); without one it builds an EmptyMessage.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import app.proto.EmptyMessage;
import barcode.model.BarcodeResultBase;
import barcode.model.BarcodeValue;

public final class l_2 extends u1_2 implements x2_2 {
    public l_2(k_2 unused) {
        super(EmptyMessage.getDefaultInstance());
    }

    public l_2(int type, k_2 unused) {
        super(type == 14 ? BarcodeResultBase.getDefaultInstance() : BarcodeValue.getDefaultInstance());
    }
}
