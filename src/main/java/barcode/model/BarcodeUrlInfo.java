/*
 * Message type holding two strings, title and url, both empty until set.
 * BarcodeDetectionResult.getDriverLicense returns it and falls back to the shared default when its
 * field is null. u dispatches like the other types here, with case 4 giving an e_2 built from 16
 * and null.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class BarcodeUrlInfo extends y1_2 implements x2_2
{
    private static final BarcodeUrlInfo DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;
    private String title;
    private String url;

    public BarcodeUrlInfo()
    {
        this.memoizedIsInitialized = 2;
        this.title = "";
        this.url = "";
    }

    public static BarcodeUrlInfo getDefaultInstance()
    {
        return BarcodeUrlInfo.DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance, so it must be treated as read-only by
     * every caller that receives it through a getter fallback.
     */
    public static BarcodeUrlInfo getDefaultInstanceForType()
    {
        return BarcodeUrlInfo.DEFAULT_INSTANCE;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getUrl()
    {
        return url;
    }

    static
    {
        y1_2.q(BarcodeUrlInfo.class, DEFAULT_INSTANCE = new BarcodeUrlInfo());
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        switch (methodToInvoke - 1)
        {
        case 0:
            return this.memoizedIsInitialized;
        default:
            // The byte cast here covers the whole conditional, while the sibling types cast each
            // branch; both forms store 1 for a non-null arg and 0 for null.
            this.memoizedIsInitialized = (byte)(arg != null ? 1 : 0);
            return null;
        case 2:
            final Object[] info = { "", "", "" };
            final BarcodeUrlInfo defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new BarcodeUrlInfo();
        case 4:
            return new e_2(16, null);
        case 5:
            return DEFAULT_INSTANCE;
        }
    }
}
