/*
 * Checks the state after a scanner closes. Once close() runs, the scanner task's b reads 0 and its
 * c reads false, BarcodeScannerTask.released is true, and the map k_2.c is empty.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import barcode.BarcodeScannerTask;

import com.google.android.gms.internal.mlkit_common.k_2;
import com.google.mlkit.vision.barcode.internal.zzh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTaskTest {
    @Test
    public void closeReleasesTheScannerTask() {
        zzh scanner = new zzh(256);
        scanner.task.c.set(true);
        k_2.c.put("cached", "value");
        // released is static, so it is reset first. A true left by another test would otherwise
        // let the assertion pass without close() setting it.
        BarcodeScannerTask.released = false;
        scanner.close();
        assertEquals(0, scanner.task.b.get());
        assertFalse(scanner.task.c.get());
        assertTrue(BarcodeScannerTask.released);
        assertTrue(k_2.c.isEmpty());
    }
}
