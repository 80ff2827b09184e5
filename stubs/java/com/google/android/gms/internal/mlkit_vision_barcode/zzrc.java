// Stands in for ML Kit's barcode log event names.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzrc {
    ON_DEVICE_BARCODE_CLOSE
}
