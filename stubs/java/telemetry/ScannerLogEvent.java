// Stands in for ML Kit's barcode scanner log event: the implementation type and the options.
package telemetry;

import com.google.android.gms.internal.mlkit_vision_barcode.ee;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;

public final class ScannerLogEvent {
    public zzra implementationType;
    public ee scannerOptions;
}
