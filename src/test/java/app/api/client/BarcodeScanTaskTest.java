package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import async.CompleteListenerEntry;
import async.ExecutorHolder;
import async.PromiseImpl;
import barcode.BarcodeScannerTask;
import image.ByteBufferImage;

import com.google.android.gms.internal.mlkit_common.k_2;
import com.google.mlkit.vision.barcode.internal.zzh;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTaskTest {
    private static final int SIZE = 240;

    private static ByteBufferImage nv21(String text) throws Exception {
        byte[] frame = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        BitMatrix matrix = text == null ? new BitMatrix(SIZE)
                : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        return new ByteBufferImage(ByteBuffer.wrap(frame), SIZE, SIZE, 90);
    }

    private final List<Object> delivered = new ArrayList<>();

    private void scan(zzh scanner, ByteBufferImage image) {
        PromiseImpl result = scanner.n(image);
        result.addSuccessListener(ExecutorHolder.MAIN, delivered::add);
        result.addFailureListener(ExecutorHolder.MAIN, delivered::add);
        result.listeners.add(new CompleteListenerEntry(ExecutorHolder.MAIN, task -> delivered.add("complete")));
        result.flushIfComplete();
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decodedQrValuesReachTheMainThreadListeners() throws Exception {
        zzh scanner = new zzh(256);
        String payload = "{\"T\":\"ENABLE_WIRELESS_ADB\",\"SID\":\"abc123\"}";
        scan(scanner, nv21(payload));
        assertEquals(Arrays.asList(Collections.singletonList(payload), "complete"), delivered);

        delivered.clear();
        scan(scanner, nv21(null));
        assertEquals(Arrays.asList(Collections.emptyList(), "complete"), delivered);

        delivered.clear();
        scan(scanner, new ByteBufferImage(ByteBuffer.allocate(10), SIZE, SIZE, 0));
        assertTrue(delivered.get(0) instanceof RuntimeException);
        assertEquals("complete", delivered.get(1));
        scanner.close();
    }

    @Test
    public void closeReleasesTheScannerTaskOnce() throws Exception {
        zzh scanner = new zzh(256);
        scanner.n(nv21("x"));
        assertTrue(scanner.task.c.get());
        k_2.c.put("cached", "value");
        BarcodeScannerTask.released = false;
        scanner.close();
        scanner.close();
        assertEquals(0, scanner.task.b.get());
        assertFalse(scanner.task.c.get());
        assertTrue(BarcodeScannerTask.released);
        assertTrue(k_2.c.isEmpty());
    }
}
