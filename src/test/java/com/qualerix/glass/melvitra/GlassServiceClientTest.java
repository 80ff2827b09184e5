/*
 * Checks that the activity falls back to the plain Camera2 scanner whenever the glass camera
 * service path fails: when the scan callback is rejected, when scan sharing is off, and when the
 * connection drops. Each case installs a freshly configured SecurityServerStandIn, builds and sets
 * up a new activity, and drains the main looper. It then asserts that no service binding is held
 * and that the scanner runs without the glass camera.
 */
package com.qualerix.glass.melvitra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.qualerix.security.system.server.SecurityServerStandIn;
import java.util.function.Consumer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import securityclient.SecurityServiceFacade;

@RunWith(RobolectricTestRunner.class)
public class GlassServiceClientTest {
    private ActivityController<MelviTraActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Starts the screen against the server stand-in and runs what is due. */
    private MelviTraActivity start(Consumer<SecurityServerStandIn> setup) {
        // start runs several times in one test, so the previous activity is torn down before the
        // next is built. tearDown then only has the last one to destroy.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // The server is installed and configured before the activity is built, so the chosen
        // behaviour is already in force when the activity starts.
        setup.accept(SecurityServerStandIn.install(RuntimeEnvironment.getApplication()));
        controller = Robolectric.buildActivity(MelviTraActivity.class).setup();
        // Runs the callbacks that setup() left queued on the main looper, so bind results and any
        // fallback have happened before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void everyFailureFallsBackToCamera2() {
        MelviTraActivity rejected = start(s -> s.rejectScanCallback = true);
        assertFalse(rejected.glassServiceClient.scanEnabled);
        assertCamera2(rejected);

        MelviTraActivity shareOff = start(s -> s.scanShareOff = true);
        assertFalse(shareOff.glassServiceClient.connected);
        assertCamera2(shareOff);

        // An empty setup leaves the server in its default state, so the binding holds until the
        // test breaks it by hand.
        MelviTraActivity lost = start(s -> { });
        assertTrue(lost.glassServiceBound);
        // Calls onServiceDisconnected on the client's connection directly to simulate losing the
        // service. The idle that follows lets the activity react before the checks.
        SecurityServiceFacade.client.connection.onServiceDisconnected(SecurityServerStandIn.COMPONENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertCamera2(lost);
    }

    /**
     * Fallback means all three hold together: no glass service binding, a scanner object exists,
     * and its glass camera flag is off.
     */
    private static void assertCamera2(MelviTraActivity activity) {
        assertFalse(activity.glassServiceBound);
        assertNotNull(activity.qrScanner);
        assertFalse(activity.qrScanner.glassCameraEnabled);
    }
}
