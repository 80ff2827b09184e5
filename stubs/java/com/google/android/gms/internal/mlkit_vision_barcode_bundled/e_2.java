// Stands in for a merged protobuf-lite builder under its shrunk name: the number picks the message
// type (16 BarcodeUrlInfo, 15 ScanOptionsList); without one it builds a ConfigMessage.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import app.proto.ConfigMessage;
import barcode.model.BarcodeUrlInfo;
import barcode.model.ScanOptionsList;

public final class e_2 extends u1_2 implements x2_2 {
    public e_2(c_2 unused) {
        super(ConfigMessage.getDefaultInstance());
    }

    public e_2(int type, c_2 unused) {
        super(type == 16 ? BarcodeUrlInfo.getDefaultInstance() : ScanOptionsList.getDefaultInstance());
    }
}
