/*
 * Small message type holding two strings, rawValue and displayValue, both empty until set;
 * BarcodeDetectionResult.getContactInfo returns it. Its u dispatches in the same way as the other
 * types here, and case 4 returns OptionsBuilder(2, 0).
 */
package barcode.model;

import app.proto.OptionsBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class BarcodeLabel extends y1_2 implements x2_2
{
    private static final BarcodeLabel DEFAULT_INSTANCE;
    /**
     * Starts at 2 and keeps that value until u records 1 or 0 based on whether its argument is
     * null.
     */
    private byte memoizedIsInitialized;
    private int bitField0;
    private String rawValue;
    private String displayValue;

    public BarcodeLabel()
    {
        this.memoizedIsInitialized = 2;
        this.rawValue = "";
        this.displayValue = "";
    }

    public static BarcodeLabel getDefaultInstance()
    {
        return BarcodeLabel.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; callers whose field is unset receive this
     * shared instance, so a change to it would show in all of them.
     */
    public static BarcodeLabel getDefaultInstanceForType()
    {
        return BarcodeLabel.DEFAULT_INSTANCE;
    }

    public final String getRawValue()
    {
        return rawValue;
    }

    public final String getDisplayValue()
    {
        return displayValue;
    }

    static
    {
        y1_2.q(BarcodeLabel.class, DEFAULT_INSTANCE = new BarcodeLabel());
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        switch (methodToInvoke - 1)
        {
        case 0:
            return this.memoizedIsInitialized;
        default:
            this.memoizedIsInitialized = arg != null ? (byte)1 : 0;
            return null;
        case 2:
            final Object[] info = { "", "", "" };
            final BarcodeLabel defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new BarcodeLabel();
        case 4:
            return new OptionsBuilder(2, 0);
        case 5:
            return DEFAULT_INSTANCE;
        }
    }
}
