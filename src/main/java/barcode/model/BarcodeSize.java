/*
 * Two-int message type holding width and height. Its static setters record each write in
 * bitField0, 0x1 for width and 0x2 for height, so a dimension set to 0 still has its bit turned
 * on. newBuilder hands out BarcodeSizeBuilder objects. BarcodeDetectionResult lists this class in
 * its info array and stores instances through setPointAt.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;

public final class BarcodeSize extends y1_2 implements x2_2
{
    private static final BarcodeSize DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;

    private int width;
    private int height;

    public BarcodeSize()
    {
        this.memoizedIsInitialized = 2;
        this.width = 0;
        this.height = 0;
    }

    static
    {
        y1_2.q(BarcodeSize.class, DEFAULT_INSTANCE = new BarcodeSize());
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
            Object[] info = { "", "", "" };
            BarcodeSize defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new BarcodeSize();
        case 4:
            return new BarcodeSizeBuilder(0);
        case 5:
            return DEFAULT_INSTANCE;
        }
    }

    public final int getWidth()
    {
        return width;
    }

    public final int getHeight()
    {
        return height;
    }

    /**
     * Takes the target as the second argument; for example setWidth(0, s) followed by setHeight(5,
     * s) on a fresh s leaves bitField0 at 0x3, width at 0 and height at 5.
     */
    public static void setWidth(int width, BarcodeSize size)
    {
        final int bitField0 = size.bitField0 | 0x1;
        size.bitField0 = bitField0;
        size.width = width;
    }

    public static void setHeight(int height, BarcodeSize size)
    {
        final int bitField0 = size.bitField0 | 0x2;
        size.bitField0 = bitField0;
        size.height = height;
    }

    /**
     * Relies on DEFAULT_INSTANCE.k() returning a BarcodeSizeBuilder, the type u case 4 constructs;
     * any other result makes the cast throw ClassCastException.
     */
    public static BarcodeSizeBuilder newBuilder()
    {
        return (BarcodeSizeBuilder) DEFAULT_INSTANCE.k();
    }

    public static BarcodeSize getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
