package app.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

public final class ConfigMessage extends y1_2 implements x2_2 {
    private static final ConfigMessage defaultInstance;
    private int bitField;
    private boolean enabled = true;
    private int mode = 1;
    private c4_2 settings;
    private float threshold = 0.75f;
    private zzdf payload = zzdf.zzb;

    static {
        ConfigMessage barcodeDetectionRequest = new ConfigMessage();
        defaultInstance = barcodeDetectionRequest;
        y1_2.q(ConfigMessage.class, barcodeDetectionRequest);
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object u(y1_2 other, int i) {
        switch (i-1) {
            case 0 :
                return (byte) 1;
            case 2 :
                return new f3_2(defaultInstance, "", new Object[]{"", "", "", "", "", ""});
            case 3 :
                return new ConfigMessage();
            case 4 :
                return new e_2((c_2) null);
            case 5 :
                return defaultInstance;
            default :
                return null;
        }
    }
}
