/*
 * Singleton check that accepts n when WifiUtils.forNumber(n) is nonzero, the same mapping
 * BarcodeDetectionResult.getFormat applies before falling back to 1.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import app.wifi.WifiUtils;

public final class ValueTypeVerifier implements b2_2
{
    public static final ValueTypeVerifier INSTANCE;

    @Override
    public final boolean a(final int n)
    {
        return WifiUtils.forNumber(n) != 0;
    }

    static {
        INSTANCE = new ValueTypeVerifier();
    }
}
