// Stands in for ML Kit's barcode log-event producer: the scanner event it carries.
package com.google.android.gms.internal.mlkit_vision_barcode;

import telemetry.ScannerLogEvent;

public final class si {
    public final ScannerLogEvent event;

    public si(ScannerLogEvent event, int kind) {
        this.event = event;
    }

    @Override
    public String toString() {
        return event.implementationType + ", " + event.scannerOptions;
    }
}
