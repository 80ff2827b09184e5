package com.qualerix.glass.melvitra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.qualerix.security.system.server.SecurityServerStandIn;
import java.time.Duration;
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

    /** Starts the screen against the server stand-in (none when setup is null) and runs what is due. */
    private MelviTraActivity start(Consumer<SecurityServerStandIn> setup) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        SecurityServerStandIn server = SecurityServerStandIn.install(RuntimeEnvironment.getApplication());
        if (setup == null) {
            shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent().setComponent(SecurityServerStandIn.COMPONENT), null, null);
        } else {
            setup.accept(server);
        }
        controller = Robolectric.buildActivity(MelviTraActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void aReadyServiceGetsTheScanCallbackAndTheScannerUsesCameraShare() {
        SecurityServerStandIn[] server = new SecurityServerStandIn[1];
        MelviTraActivity activity = start(s -> server[0] = s);
        GlassServiceClient client = activity.glassServiceClient;
        assertSame(client.scanCallback, server[0].scanCallback);
        assertTrue(client.connected && client.scanEnabled);
        assertTrue(activity.glassServiceBound);
        assertNotNull(activity.qrScanner);
    }

    @Test
    public void everyFailureFallsBackToCamera2() {
        MelviTraActivity rejected = start(s -> s.rejectScanCallback = true);
        assertFalse(rejected.glassServiceClient.scanEnabled);
        assertCamera2(rejected);

        MelviTraActivity shareOff = start(s -> s.scanShareOff = true);
        assertFalse(shareOff.glassServiceClient.connected);
        assertCamera2(shareOff);

        MelviTraActivity lost = start(s -> { });
        assertTrue(lost.glassServiceBound);
        SecurityServiceFacade.client.connection.onServiceDisconnected(SecurityServerStandIn.COMPONENT);
        shadowOf(Looper.getMainLooper()).idle();
        assertCamera2(lost);

        MelviTraActivity unanswered = start(null);
        assertFalse(unanswered.glassServiceClient.connected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertCamera2(unanswered);
    }

    private static void assertCamera2(MelviTraActivity activity) {
        assertFalse(activity.glassServiceBound);
        assertNotNull(activity.qrScanner);
        assertFalse(activity.qrScanner.glassCameraEnabled);
    }
}
