/*
 * Message type with a display name, a raw value string, an int valueType and a boolean flag;
 * BarcodeDetectionResult.getCalendar returns it. getValueType maps the stored int onto 1 to 5.
 * ValueFormatVerifier, listed in its info array, accepts exactly the stored values 0 to 4, which
 * map without the fallback.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class BarcodeValue extends y1_2 implements x2_2
{
    private static final BarcodeValue DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;
    private String displayName;

    /**
     * Kept as stored; getValueType translates it, for example 0 becomes 1 and 4 becomes 5.
     */
    private int valueType;
    private String rawValue;

    private boolean hasRawBytes;

    public BarcodeValue()
    {
        this.memoizedIsInitialized = 2;
        this.displayName = "";
        this.rawValue = "";
    }

    public final String getRawValue()
    {
        return rawValue;
    }


    public final String getDisplayName()
    {
        return displayName;
    }

    static
    {
        y1_2.q(BarcodeValue.class, DEFAULT_INSTANCE = new BarcodeValue());
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        switch (methodToInvoke - 1)
        {
        case 0:
            return this.memoizedIsInitialized;
        default:
            this.memoizedIsInitialized = ((arg == null) ? (byte)0 : (byte)1);
            return null;
        case 2:
            Object[] info = { "", "", "", ValueFormatVerifier.INSTANCE, "", "" };
            final BarcodeValue defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new BarcodeValue();
        case 4:
            return new l_2(15, null);
        case 5:
            return DEFAULT_INSTANCE;
        }
    }

    public static BarcodeValue getDefaultInstance()
    {
        return BarcodeValue.DEFAULT_INSTANCE;
    }

    public static BarcodeValue getDefaultInstanceForType()
    {
        return BarcodeValue.DEFAULT_INSTANCE;
    }

    /**
     * Shifts the stored values 0 to 4 up by one. Tracing 2: n is set to 2, the test against 1
     * passes, the test against 2 fails, so n becomes 3. Tracing 7: every test passes, n ends at 0,
     * and 1 is returned. A stored 0 and any unknown value therefore both read as 1.
     */
    public final int getValueType()
    {
        final int valueType = this.valueType;
        int n;
        if (valueType != 0)
        {
            n = 2;
            if (valueType != 1)
            {
                if (valueType != 2)
                {
                    n = 4;
                    if (valueType != 3)
                    {
                        if (valueType != 4)
                        {
                            n = 0;
                        }
                        else
                        {
                            n = 5;
                        }
                    }
                }
                else
                {
                    n = 3;
                }
            }
        }
        else
        {
            n = 1;
        }
        // Unknown values fall back to 1
        return n != 0 ? n : 1;
    }
}
