/*
 * Singleton check that accepts 0 through 4 and rejects everything else, using the same mapping
 * BarcodeValue.getValueType applies before its fallback to 1.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;

public final class ValueFormatVerifier implements b2_2
{
    public static final ValueFormatVerifier INSTANCE;

    @Override
    public final boolean a(final int n)
    {
        // For example 4 maps to 5 and passes, while 5 or -1 maps to 0 and fails.
        int valueType;
        if (n != 0)
        {
            valueType = 2;
            if (n != 1)
            {
                if (n != 2)
                {
                    valueType = 4;
                    if (n != 3)
                    {
                        valueType = n != 4 ? 0 : 5;
                    }
                }
                else
                {
                    valueType = 3;
                }
            }
        }
        else
        {
            valueType = 1;
        }
        return valueType != 0;
    }

    static {
        INSTANCE = new ValueFormatVerifier();
    }
}
