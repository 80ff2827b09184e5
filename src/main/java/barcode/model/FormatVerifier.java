/*
 * Singleton check accepting only 0, 1 and 2, so negatives and values of 3 or more fail;
 * BarcodeScanOptions lists it in its info array.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;

public final class FormatVerifier implements b2_2
{
    public static final FormatVerifier INSTANCE;

    @Override
    public final boolean a(final int n)
    {
        return n == 0 || n == 1 || n == 2;
    }

    static
    {
        INSTANCE = new FormatVerifier();
    }
}
