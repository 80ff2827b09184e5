/*
 * Message type wrapping one list, items, that starts as e3_2.h. Its info array names
 * BarcodeResultBase.class, and BarcodeDetectionResult keeps an instance in its contactInfo field.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class ScanOptionsList extends y1_2 implements x2_2
{
    private static final ScanOptionsList DEFAULT_INSTANCE;
    private e2_2 items;

    public ScanOptionsList()
    {
        this.items = e3_2.h;
    }

    static
    {
        y1_2.q(ScanOptionsList.class, DEFAULT_INSTANCE = new ScanOptionsList());
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Same dispatch as BarcodeResultBase: case 0 reports 1 without any stored byte, case 1
        // records nothing, and unlisted codes fall through to the final return null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 1:
            return null;
        case 2:
            Object[] info = { "", BarcodeResultBase.class };
            ScanOptionsList defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new ScanOptionsList();
        case 4:
            return new e_2(15, null);
        case 5:
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static ScanOptionsList getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
