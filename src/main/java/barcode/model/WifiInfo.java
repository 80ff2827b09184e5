/*
 * Message type that creates its only default instance in the class initializer and passes it to
 * y1_2.q. The method u answers numbered requests from that instance.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

/**
 * The Wi-Fi network part of a detection result; the result reads only its default instance.
 */
public final class WifiInfo extends y1_2 implements x2_2
{
    private static final WifiInfo DEFAULT_INSTANCE;

    static
    {
        y1_2.q(WifiInfo.class, DEFAULT_INSTANCE = new WifiInfo());
    }

    public static WifiInfo getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Request 4 reaches case 3 and yields a new WifiInfo, and request 6 yields the shared
        // default; 2 and numbers past 6 give null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 2:
            return new f3_2(DEFAULT_INSTANCE, "", null);
        case 3:
            return new WifiInfo();
        case 4:
            return new u1_2(DEFAULT_INSTANCE) { };
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }
}
