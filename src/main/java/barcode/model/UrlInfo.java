/*
 * Message type whose single default instance is made in the class initializer and passed to
 * y1_2.q. The method u turns request numbers into fixed objects tied to that instance.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

/**
 * The URL bookmark part of a detection result; the result reads only its default instance.
 */
public final class UrlInfo extends y1_2 implements x2_2
{
    private static final UrlInfo DEFAULT_INSTANCE;

    static
    {
        y1_2.q(UrlInfo.class, DEFAULT_INSTANCE = new UrlInfo());
    }

    public static UrlInfo getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Subtracting one maps request 1 to the byte 1, 3 to an f3_2, 4 to a new UrlInfo, 5 to an
        // anonymous u1_2 and 6 to the default; others give null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 2:
            return new f3_2(DEFAULT_INSTANCE, "", null);
        case 3:
            return new UrlInfo();
        case 4:
            return new u1_2(DEFAULT_INSTANCE) { };
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }
}
