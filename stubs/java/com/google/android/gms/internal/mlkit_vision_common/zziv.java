// Stands in for ML Kit's vision event names (the one logged here).
package com.google.android.gms.internal.mlkit_vision_common;

public enum zziv {
    INPUT_IMAGE_CONSTRUCTION
}
