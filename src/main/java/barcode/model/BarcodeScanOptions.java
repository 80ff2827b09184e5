/*
 * Carries a list of formats, a format int and a name, with BarcodeDetectionResult.class and
 * FormatVerifier listed in its info array. parseFrom turns a byte array into an instance: an empty
 * array yields the shared default, and otherwise a fresh instance is filled by the schema from
 * d3_2.c. Each checked failure during parsing is rethrown as zzer. Either result then goes through
 * y1_2.s before it is returned.
 */
package barcode.model;

import app.proto.OptionsBuilder;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgr;

import java.io.IOException;

public final class BarcodeScanOptions extends y1_2<BarcodeScanOptions, OptionsBuilder> implements x2_2
{
    private static final BarcodeScanOptions DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int bitField0;

    private e2_2 formats;
    private int format;

    private String name;
    private zzdf unknownFields;

    /**
     * Returns the field itself, so callers see the live list, which starts as e3_2.h.
     */
    public final e2_2 getFormatList()
    {
        return formats;
    }

    public BarcodeScanOptions()
    {
        // 2 is neither of the 0 or 1 values u writes, so case 0 reports 2 until u stores a result.
        this.memoizedIsInitialized = 2;
        this.formats = e3_2.h;
        this.name = "";
        this.unknownFields = zzdf.zzb;
    }



    static
    {
        y1_2.q(BarcodeScanOptions.class, DEFAULT_INSTANCE = new BarcodeScanOptions());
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
            Object[] info = { "", "", BarcodeDetectionResult.class, "", FormatVerifier.INSTANCE, "", "" };
            BarcodeScanOptions defaultInstance = DEFAULT_INSTANCE;
            return new f3_2(defaultInstance, "", info);
        case 3:
            return new BarcodeScanOptions();
        case 4:
            return new OptionsBuilder(3, 0);
        case 5:
            return DEFAULT_INSTANCE;
        }
    }

    /**
     * data must be non-null, because its length is read before anything else; extensionRegistry is
     * only passed on, wrapped in y0_2.
     */
    public static BarcodeScanOptions parseFrom(byte[] data, m1_2 extensionRegistry) throws zzer
    {
        BarcodeScanOptions defaul = BarcodeScanOptions.DEFAULT_INSTANCE;
        if (data.length != 0)
        {
            // u(null, 4) reaches case 3 (4 minus 1) and returns a new empty instance, so parsing
            // fills a fresh object and DEFAULT_INSTANCE is never written to.
            final BarcodeScanOptions barcodeScanOptions = (BarcodeScanOptions)defaul.u((y1_2)null, 4);
            try
            {
                // The schema is looked up by the concrete class, run over the whole array from
                // offset 0, and then schema.a is called on the same instance.
                final k3_2 schema = d3_2.c.a(barcodeScanOptions.getClass());
                final int length = data.length;
                schema.c(barcodeScanOptions, data, 0, length, new y0_2(extensionRegistry));
                schema.a(barcodeScanOptions);
            }
            catch (zzer parseException)
            {
                throw parseException;
            }
            catch (zzgr uninitializedException)
            {
                // zzgr is turned into the zzer returned by its zza(), so the checked exception
                // callers see is always zzer.
                throw uninitializedException.zza();
            }
            catch (IOException ioException)
            {
                // An IOException whose cause is already a zzer rethrows that cause unchanged; any
                // other IOException is wrapped in a new zzer.
                if (ioException.getCause() instanceof zzer)
                {
                    throw (zzer)ioException.getCause();
                }
                throw new zzer(ioException);
            }
            catch (IndexOutOfBoundsException outOfBounds)
            {
                throw new zzer("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
            }
            // Only a parse that finishes without an exception replaces the default as the value
            // that is checked and returned.
            defaul = barcodeScanOptions;
        }
        // An empty input yields the default instance, which is checked as well
        if (defaul != null && !y1_2.s(defaul, true))
        {
            // When y1_2.s returns false, the failure is reported through zzgr.zza(), the same
            // conversion used in the zzgr catch above.
            throw new zzgr(defaul).zza();
        }
        return defaul;
    }

    public static BarcodeScanOptions getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
