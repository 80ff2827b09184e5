// Stands in for ML Kit's vision log event under its shrunk name: the image info of its builder.
package com.google.android.gms.internal.mlkit_vision_common;

public final class ua {
    public final Object imageInfo;

    public ua(androidx.viewpager2.widget.d_2 builder) {
        imageInfo = builder.c;
    }
}
