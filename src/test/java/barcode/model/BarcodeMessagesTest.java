package barcode.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.wifi.WifiUtils;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.m1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.y1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

import org.junit.Test;

public class BarcodeMessagesTest {
    @Test
    public void parseFromReadsTheWireFormatAndSkipsUnknownFields() throws zzer {
        // varint 150, "hi", a group holding a varint, a fixed32 and a fixed64
        byte[] data = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i', 0x1b, 0x08, 0x01, 0x1c,
                0x25, 1, 2, 3, 4, 0x29, 1, 2, 3, 4, 5, 6, 7, 8};
        BarcodeScanOptions options = BarcodeScanOptions.parseFrom(data, new m1_2());
        assertNotSame(BarcodeScanOptions.getDefaultInstance(), options);
        assertTrue(options.getFormatList().isEmpty());
        assertTrue(y1_2.s(options, false));
        assertSame(BarcodeScanOptions.getDefaultInstance(), BarcodeScanOptions.parseFrom(new byte[0], null));
    }

    @Test
    public void parseFromRejectsMalformedInput() {
        byte[][] bad = {
                {0x08, (byte) 0x96},        // varint cut short
                {0x00, 0x01},               // field number 0
                {0x0f, 0x01},               // wire type 7
                {0x12, 0x05, 'h'},          // length beyond the end
                {0x0c},                     // end-group with no group
                {0x0b, 0x08, 0x01},         // group never ended
                {0x0b, 0x14},               // group ended by another field's end tag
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
        assertEquals(1, result.getFormat());
        assertEquals(1, result.getType());
        assertSame(UrlInfo.getDefaultInstanceForType(), result.getUrlInfo());
        assertSame(BarcodeLabel.getDefaultInstance(), result.getContactInfo());
        assertSame(s0_2.w(), result.getCodeData());
        assertFalse(result.hasWifi());
        assertEquals(0, result.getPointsCount());
    }

    @Test
    public void enumNumberChecksKnowOnlyTheirNumbers() {
        assertEquals(1, WifiUtils.forNumber(0));
        assertEquals(10, WifiUtils.forNumber(256));
        assertEquals(14, WifiUtils.forNumber(4096));
        assertEquals(0, WifiUtils.forNumber(3));
        assertEquals(0, WifiUtils.forNumber(8192));
        assertEquals(0, WifiUtils.forNumber(-1));
        assertEquals(13, kotlin.reflect.p_2.x(12));
        assertEquals(0, kotlin.reflect.p_2.x(13));
        assertEquals(0, kotlin.reflect.p_2.x(-1));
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
        BarcodeSize.setHeight(480, first);
        try {
            BarcodeDetectionResult.setPointAt(result, 0, first);
            fail("set a point that is not there");
        } catch (IndexOutOfBoundsException expected) {
            // the copy is made before the write
        }
        assertTrue(result.getPointsList().a());
        assertTrue(e3_2.h.isEmpty() && !e3_2.h.a());
        assertSame(e3_2.h, new BarcodeDetectionResult().getPointsList());

        result.getPointsList().add(first);
        BarcodeSize second = (BarcodeSize) BarcodeSize.newBuilder().b;
        BarcodeSize.setWidth(32, second);
        BarcodeDetectionResult.setPointAt(result, 0, second);
        assertEquals(1, result.getPointsCount());
        assertEquals(32, ((BarcodeSize) result.getPointsList().get(0)).getWidth());
        assertEquals(480, first.getHeight());
        assertNotSame(BarcodeSize.getDefaultInstance(), second);
    }
}
