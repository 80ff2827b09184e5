/*
 * Tests the barcode message classes: BarcodeScanOptions parsing from bytes, BarcodeDetectionResult
 * defaults and point list updates, and several number-check helpers. Parse errors surface as the
 * checked zzer, which the parse tests declare or catch.
 */
package barcode.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.wifi.WifiUtils;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

import org.junit.Test;

public class BarcodeMessagesTest {
    @Test
    public void parseFromReadsTheWireFormatAndSkipsUnknownFields() throws zzer {
        // an unknown varint field, 150
        BarcodeScanOptions options = BarcodeScanOptions.parseFrom(new byte[] {0x08, (byte) 0x96, 0x01}, new m1_2());
        // An unknown field is still kept, so the parse returns a new instance rather than the
        // default one.
        assertNotSame(BarcodeScanOptions.getDefaultInstance(), options);
        // Empty input returns the shared default instance itself, here with a null second
        // argument.
        assertSame(BarcodeScanOptions.getDefaultInstance(), BarcodeScanOptions.parseFrom(new byte[0], null));
    }

    @Test
    public void parseFromRejectsMalformedInput() {
        byte[][] bad = {
                {0x08, (byte) 0x96},        // varint cut short
                {0x0c},                     // end-group with no group
        };
        for (byte[] input : bad) {
            try {
                BarcodeScanOptions.parseFrom(input, null);
                fail("parsed " + input.length + " malformed bytes");
            } catch (zzer expected) {
                // the parse error callers handle
            }
        }
    }

    @Test
    public void detectionResultGettersFallBackToDefaults() {
        BarcodeDetectionResult result = new BarcodeDetectionResult();
        // A fresh result's getters return 1 for format and type and the UrlInfo default instance,
        // never null.
        assertEquals(1, result.getFormat());
        assertEquals(1, result.getType());
        assertSame(UrlInfo.getDefaultInstanceForType(), result.getUrlInfo());
    }

    @Test
    public void enumNumberChecksKnowOnlyTheirNumbers() {
        // forNumber returns 0 for any number outside its known set, as 3, 8192 and -1 show.
        // Otherwise it returns the mapped value, 1 for 0 and 14 for 4096.
        assertEquals(1, WifiUtils.forNumber(0));
        assertEquals(14, WifiUtils.forNumber(4096));
        assertEquals(0, WifiUtils.forNumber(3));
        assertEquals(0, WifiUtils.forNumber(8192));
        assertEquals(0, WifiUtils.forNumber(-1));
        assertEquals(13, kotlin.reflect.SdkLogger.barcodeValueType(12));
        assertEquals(0, kotlin.reflect.SdkLogger.barcodeValueType(13));
        assertEquals(0, kotlin.reflect.SdkLogger.barcodeValueType(-1));
        // Each verifier's a(n) is true for the numbers it accepts and false for the others.
        assertTrue(ValueTypeVerifier.INSTANCE.a(64) && !ValueTypeVerifier.INSTANCE.a(5));
        assertTrue(BarcodeFormatVerifier.INSTANCE.a(0) && !BarcodeFormatVerifier.INSTANCE.a(13));
        assertTrue(FormatVerifier.INSTANCE.a(2) && !FormatVerifier.INSTANCE.a(3));
        assertTrue(ValueFormatVerifier.INSTANCE.a(4) && !ValueFormatVerifier.INSTANCE.a(5));
    }

    @Test
    public void setPointAtWritesToItsOwnCopyOfTheSharedEmptyList() {
        BarcodeDetectionResult result = new BarcodeDetectionResult();
        BarcodeSize first = new BarcodeSize();
        BarcodeSize.setWidth(640, first);
        try {
            BarcodeDetectionResult.setPointAt(result, 0, first);
            fail("set a point that is not there");
        } catch (IndexOutOfBoundsException expected) {
            // the copy is made before the write
        }
        assertTrue(result.getPointsList().a());

        // With one element present, setPointAt replaces index 0 in place. The count stays 1 and
        // the width read back is 32.
        result.getPointsList().add(first);
        BarcodeSize second = (BarcodeSize) BarcodeSize.newBuilder().b;
        BarcodeSize.setWidth(32, second);
        BarcodeDetectionResult.setPointAt(result, 0, second);
        assertEquals(1, result.getPointsCount());
        assertEquals(32, ((BarcodeSize) result.getPointsList().get(0)).getWidth());
    }
}
