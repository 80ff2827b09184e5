// Stands in for ML Kit's scanner-options log record, built from its builder de.
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.zxing.BarcodeFormat;

import java.util.List;

public final class ee {
    public final List<BarcodeFormat> formats;

    public ee(de builder) {
        this.formats = builder.b;
    }

    @Override
    public String toString() {
        return "formats=" + formats;
    }
}
