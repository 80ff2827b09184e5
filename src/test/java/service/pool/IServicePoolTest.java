package service.pool;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qualerix.glass.melvitra.ScanEventCallback;
import com.qualerix.security.system.server.SecurityServerStandIn;
import device.DeviceService;
import deviceevent.DeviceEventListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The proxies the SDK uses when the server lives in another process, against the server's stubs. */
@RunWith(RobolectricTestRunner.class)
public class IServicePoolTest {
    @Test
    public void proxiesCarryEachCallToTheServerAndBack() throws Exception {
        SecurityServerStandIn server = new SecurityServerStandIn();
        IServicePool pool = new IServicePool.Stub.WifiP2PGoServiceProxy(server);
        assertSame(server.deviceService, pool.queryService("com.qualerix.glass.melvitra", 7, 1000, "device"));
        assertEquals(singletonList("device"), server.queries);

        boolean[] state = {false};
        ScanEventCallback callback = new ScanEventCallback.Stub() {
            @Override
            public void onScanStateChanged(boolean enabled) {
                state[0] = enabled;
            }
        };
        pool.setScanCallback(7, 1000, "com.qualerix.glass.melvitra", callback);
        assertSame(callback, server.scanCallback);
        assertTrue(state[0]);
        new ScanEventCallback.Stub.Proxy(callback.asBinder()).onScanStateChanged(false);
        assertFalse(state[0]);

        DeviceEventListener listener = new DeviceEventListener.Stub() {};
        DeviceService device = new DeviceService.DeviceServiceStub.DeviceServiceProxy(server.deviceService);
        device.registerFallbackListener(listener);
        assertEquals(singletonList(listener), server.fallbackListeners);
        assertTrue(server.listeners.isEmpty());

        server.rejectScanCallback = true;
        try {
            pool.setScanCallback(7, 1000, "com.qualerix.glass.melvitra", callback);
            fail();
        } catch (SecurityException expected) {
        }
    }
}
