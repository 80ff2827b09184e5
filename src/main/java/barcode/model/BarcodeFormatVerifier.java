/*
 * Singleton check that accepts an int only when SdkLogger.barcodeValueType maps it to a nonzero
 * value, the same mapping getType applies.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;

public final class BarcodeFormatVerifier implements b2_2
{
    public static final BarcodeFormatVerifier INSTANCE;

    @Override
    public final boolean a(final int n)
    {
        return kotlin.reflect.SdkLogger.barcodeValueType(n) != 0;
    }

    static
    {
        INSTANCE = new BarcodeFormatVerifier();
    }
}
