/*
 * Message type with a single default instance created once in the class initializer and passed to
 * y1_2.q; u and both static getters return it.
 */
package barcode.model;

import app.proto.OptionsBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

/**
 * The SMS part of a detection result; the result reads only its default instance.
 */
public final class TextDefault extends y1_2 implements x2_2
{
    private static final TextDefault DEFAULT_INSTANCE;

    static
    {
        y1_2.q(TextDefault.class, DEFAULT_INSTANCE = new TextDefault());
    }

    public static TextDefault getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the very object getDefaultInstance returns.
     */
    public static TextDefault getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Request 1 gives the byte 1, request 4 a new TextDefault and request 5 an OptionsBuilder
        // with 6 and 0; request 2 and anything unlisted give null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 2:
            return new f3_2(DEFAULT_INSTANCE, "", null);
        case 3:
            return new TextDefault();
        case 4:
            return new OptionsBuilder(6, 0);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }
}
