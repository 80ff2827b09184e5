// Stands in for an ML Kit future callback: a takes the future's failure.
package com.google.android.gms.internal.mlkit_vision_barcode;

public interface yi extends y1_2 {
    void a(Throwable failure);
}
