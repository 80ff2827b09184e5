/*
 * Builder whose int argument is ignored and which starts from BarcodeDetectionResult's shared
 * default instance; BarcodeDetectionResult.u case 4 creates it.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;

public final class BarcodeValueBuilder extends u1_2 implements x2_2
{
    public BarcodeValueBuilder(int unused)
    {
        super(BarcodeDetectionResult.getDefaultInstance());
    }
}
