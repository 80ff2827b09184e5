// Stands in for ML Kit's log-event task under its shrunk name: writes the event to the device log.
package com.google.android.gms.internal.mlkit_vision_common;

import android.util.Log;

public final class sa implements Runnable {
    public final ta logger;
    public final ua event;
    public final zziv name;
    public final String sdkVersion;

    public sa(ta logger, ua event, zziv name, String sdkVersion) {
        this.logger = logger;
        this.event = event;
        this.name = name;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public void run() {
        Log.d("VisionLogger", logger.g + " " + sdkVersion + " " + name + ": " + event.imageInfo);
    }
}
