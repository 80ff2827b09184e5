/*
 * Drives LeqiInterceptorManager's onStart and onStop against the server returned by
 * SecurityServerStandIn.install, whose listeners and fallbackListeners lists record each
 * registration. The manager is a shared instance with static AtomicBoolean flags. setUp therefore
 * clears listenerRegistered and installs a fresh server, and tearDown releases
 * SecurityServiceFacade so the next test starts unbound. bind() connects the facade and idles the
 * main looper, so the connection callback has run before any onStart that needs it.
 */
package com.qualerix.security.glass3.open.sdk.client;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.qualerix.glass.melvitra.GlassServiceClient;
import com.qualerix.security.system.server.SecurityServerStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import securityclient.SecurityServiceFacade;

@RunWith(RobolectricTestRunner.class)
public class LeqiInterceptorManagerTest {
    private final LeqiInterceptorManager manager = LeqiInterceptorManager.instance;
    private SecurityServerStandIn server;

    @Before
    public void setUp() {
        LeqiInterceptorManager.listenerRegistered.set(false);
        server = SecurityServerStandIn.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        SecurityServiceFacade.release();
    }

    private void bind() {
        SecurityServiceFacade.bind(RuntimeEnvironment.getApplication(), new GlassServiceClient().serviceCallback);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foregroundRegistersTheDeviceListenerOnceAndBackgroundOnlyClearsTheSwitch() {
        // Before binding, onStart cannot register, and listenerRegistered stays false, so the
        // first onStart after binding still registers.
        manager.onStart(null);
        assertFalse(LeqiInterceptorManager.listenerRegistered.get());
        bind();
        // Two onStart calls after binding leave exactly one entry, because the listenerRegistered
        // flag stops a second registration.
        manager.onStart(null);
        manager.onStart(null);
        assertEquals(singletonList(LeqiInterceptorManager.deviceListener), server.listeners);
        assertTrue(server.fallbackListeners.isEmpty());
        assertFalse(LeqiInterceptorManager.fallbackActive.get());

        // onStop only clears interceptionEnabled. The listener stays registered, and the next
        // onStart turns interception back on without registering again.
        manager.onStop(null);
        assertFalse(LeqiInterceptorManager.interceptionEnabled.get());
        assertTrue(LeqiInterceptorManager.listenerRegistered.get());
        manager.onStart(null);
        assertTrue(LeqiInterceptorManager.interceptionEnabled.get());
    }

    @Test
    public void aFailingPrimaryRegistrationFallsBackToTheDeviceListener() {
        bind();
        // With primaryListenerUnavailable set, the primary registration fails. The manager then
        // registers deviceListener through the fallback path and sets fallbackActive, leaving the
        // primary list empty.
        server.primaryListenerUnavailable = true;
        manager.onStart(null);
        assertTrue(server.listeners.isEmpty());
        assertEquals(singletonList(LeqiInterceptorManager.deviceListener), server.fallbackListeners);
        assertTrue(LeqiInterceptorManager.fallbackActive.get());
    }
}
