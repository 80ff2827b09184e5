// Stands in for ML Kit's barcode event logger: events go to logcat only, nothing leaves the device;
// d is the SDK version the events carry.
package com.google.android.gms.internal.mlkit_vision_barcode;

import android.util.Log;

public final class pi {
    private final String sdkVersion;

    public pi(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String d() {
        return sdkVersion;
    }

    public void b(si producer, zzrc eventName, String version) {
        Log.d("BarcodeScannerLog", eventName + " (" + version + "): " + producer);
    }
}
