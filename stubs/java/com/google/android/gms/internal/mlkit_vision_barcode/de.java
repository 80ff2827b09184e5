// Stands in for ML Kit's scanner-options log builder: b, the barcode formats asked for.
package com.google.android.gms.internal.mlkit_vision_barcode;

import com.google.zxing.BarcodeFormat;

import java.util.List;

public final class de {
    public List<BarcodeFormat> b;
}
