// Stands in for ML Kit's barcode implementation type in its logs: thick (bundled) or thin model.
package com.google.android.gms.internal.mlkit_vision_barcode;

public enum zzra {
    TYPE_THIN,
    TYPE_THICK
}
