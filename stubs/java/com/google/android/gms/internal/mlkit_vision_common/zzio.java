// Stands in for ML Kit's image source names (the one logged here).
package com.google.android.gms.internal.mlkit_vision_common;

public enum zzio {
    BYTEARRAY
}
