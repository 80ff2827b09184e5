/*
 * Exercises WirelessAdbController.enableWirelessAdb against Robolectric's settings, system
 * properties and the Wi-Fi state set through WifiStandIn. A steady address with an active port
 * yields READY. An address that keeps changing yields WIFI_ENDPOINT_UNSTABLE and leaves ADB as it
 * was. The second test runs without ShadowAdbd and expects the enable to fail and be undone.
 */
package com.qualerix.glass.melvitra.wirelessadb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemProperties;
import android.provider.Settings;

import adbd.ShadowAdbd;

import app.wifi.WirelessAdbConfig;

import com.google.gson.Gson;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import wifi.WifiStandIn;

@RunWith(RobolectricTestRunner.class)
public class WirelessAdbControllerTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * A config holding only SID "s1"; Gson leaves every other field at its default.
     */
    private final WirelessAdbConfig config = new Gson().fromJson("{\"SID\":\"s1\"}", WirelessAdbConfig.class);

    @After
    public void stopAdbd() {
        ShadowAdbd.stop();
    }

    @Test
    @Config(shadows = ShadowAdbd.class)
    public void activePortIsReadyWhenAddressStableAndUntouchedWhenNot() throws Exception {
        // ADB is enabled, port 5555 is live, the persistent port is off and adbd is restarted, so
        // wireless ADB is already running before enable is called.
        Settings.Global.putInt(context.getContentResolver(), "adb_enabled", 1);
        SystemProperties.set("service.adb.tcp.port", "5555");
        SystemProperties.set("persist.adb.tcp.port", "-1");
        SystemProperties.set("ctl.restart", "adbd");
        WifiStandIn.joined(context, "Lab", "10.9.8.7");
        WirelessAdbController.WirelessAdbResult ready = new WirelessAdbController().enableWirelessAdb(context, config);
        assertEquals("READY", ready.state);
        assertEquals("10.9.8.7", ready.ipAddress);

        // The address changes between every sample: the endpoint is unstable and ADB is left as it was.
        Thread roaming = new Thread(() -> {
            try {
                for (int host = 1; ; host = host % 250 + 1) {
                    WifiStandIn.joined(context, "Lab", "10.9.8." + host);
                    Thread.sleep(20);
                }
            } catch (Exception stopped) {
                // Interrupted.
            }
        });
        roaming.start();
        WirelessAdbController.WirelessAdbResult unstable;
        try {
            unstable = new WirelessAdbController().enableWirelessAdb(context, config);
        } finally {
            // interrupt breaks the sleep with InterruptedException, ending the loop. join waits
            // for it, so no address change lands after the asserts begin.
            roaming.interrupt();
            roaming.join();
        }
        assertEquals("WIFI_ENDPOINT_UNSTABLE", unstable.errorCode);
        // ready stays true and the port is still 5555, so the unstable result did not touch the
        // running ADB port.
        assertTrue(unstable.ready);
        assertEquals("5555", SystemProperties.get("service.adb.tcp.port"));
    }

    @Test
    public void adbdThatNeverListensIsRolledBack() throws Exception {
        WifiStandIn.joined(context, "Lab", "10.9.8.7");
        // The enable call runs on a worker thread while this thread advances the main looper, so
        // any waits it schedules there can elapse.
        WirelessAdbController.WirelessAdbResult result =
                withClockRunning(() -> new WirelessAdbController().enableWirelessAdb(context, config));
        assertEquals("FAILED", result.state);
        assertEquals("ADB_PORT_ENABLE_FAILED", result.errorCode);
        // The message suffix shows that the rollback ran. adb_enabled is back to 0 and the port
        // property is back to empty, the state before the call.
        assertTrue(result.message, result.message.endsWith("; previous ADB state restored"));
        assertEquals(0, Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 0));
        assertEquals("", SystemProperties.get("service.adb.tcp.port"));
    }

    /** Runs work on another thread while the main looper's clock runs ten times faster than real time. */
    private static <T> T withClockRunning(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        // Each pass sleeps 10 ms of real time and advances the looper 100 ms, which is why the
        // clock runs ten times faster. task.get rethrows a worker failure wrapped in
        // ExecutionException.
        while (!task.isDone()) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return task.get();
    }
}
