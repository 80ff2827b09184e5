/*
 * Message type with a single default instance, created in the class initializer and registered
 * with y1_2.q. Two static getters and u all hand out that same object.
 */
package barcode.model;

import app.proto.OptionsBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

/**
 * The email part of a detection result; the result reads only its default instance.
 */
public final class ImageDefault extends y1_2 implements x2_2
{
    private static final ImageDefault DEFAULT_INSTANCE;

    static
    {
        y1_2.q(ImageDefault.class, DEFAULT_INSTANCE = new ImageDefault());
    }

    public static ImageDefault getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance; both give the instance made in the static
     * block.
     */
    public static ImageDefault getDefaultInstanceForType()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object u(y1_2 arg, int methodToInvoke)
    {
        // Request 5 (case 4) gives an OptionsBuilder made with 5 and 0 instead of a u1_2, while
        // request 4 gives a new ImageDefault and 2 gives null.
        switch (methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 2:
            return new f3_2(DEFAULT_INSTANCE, "", null);
        case 3:
            return new ImageDefault();
        case 4:
            return new OptionsBuilder(5, 0);
        case 5:
            return DEFAULT_INSTANCE;
        default:
            return null;
        }
    }
}
