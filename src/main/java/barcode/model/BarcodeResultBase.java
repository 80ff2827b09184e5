/*
 * Minimal message type with a bitField0 and a width field but no accessors; ScanOptionsList names
 * its class in its info array.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class BarcodeResultBase extends y1_2 implements x2_2
{
    private static final BarcodeResultBase DEFAULT_INSTANCE;
    private int bitField0;
    private int width;
    private zzdf unknownFields;

    public BarcodeResultBase()
    {
        this.unknownFields = zzdf.zzb;
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Unlike the types that keep memoizedIsInitialized, case 0 always returns 1 and case 1
        // stores nothing; any code outside 1 to 6 leaves the switch and reaches the final return
        // null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 1:
            return null;
        case 2:
            Object[] info = { "", "", "" };
            BarcodeResultBase defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new BarcodeResultBase();
        case 4:
            return new l_2(14, null);
        case 5:
            return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static BarcodeResultBase getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    static
    {
        y1_2.q(BarcodeResultBase.class, DEFAULT_INSTANCE = new BarcodeResultBase());
    }
}
