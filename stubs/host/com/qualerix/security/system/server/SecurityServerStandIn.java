// Stand-in for the glasses' security server, the bound service
// com.qualerix.security.system.server/.SecurityCoreService.
//
// Hook: SecurityServerStandIn.install(app) registers this pool with Robolectric's bind-service hook
// (ShadowApplication.setComponentNameAndServiceForBindServiceForIntent), so the app's
// SecurityServiceFacade.bind(...) connects to it. install() clears what an earlier test left, so
// call it first, then hand in the media server: SecurityServerStandIn.mediaServer = <IMediaServer
// binder>; it is served under the name "Media" (null there -> queryService answers null).
// A bind that never answers: after install, setComponentNameAndServiceForBindServiceForIntent(
// <same intent>, null, null) (the client ignores a null binder). A refused bind:
// shadowOf(app).declareComponentUnbindable(COMPONENT).
package com.qualerix.security.system.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.qualerix.glass.melvitra.ScanEventCallback;

import device.DeviceService;
import deviceevent.DeviceEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import service.pool.IServicePool;

public final class SecurityServerStandIn extends IServicePool.Stub {
    public static final ComponentName COMPONENT = new ComponentName(
            "com.qualerix.security.system.server", "com.qualerix.security.system.server.SecurityCoreService");

    /** The media server's binder (IMediaServer), handed in by the media-server stand-in. */
    public static IBinder mediaServer;

    /** setScanCallback throws a SecurityException, as a server that rejects the client would. */
    public boolean rejectScanCallback;
    /** The scan camera share is off: the kept callback is told onScanStateChanged(false). */
    public boolean scanShareOff;
    /** registerListener throws: the primary device event channel is unavailable. */
    public boolean primaryListenerUnavailable;

    public ScanEventCallback scanCallback;
    public final List<String> queries = new ArrayList<>();
    public final List<DeviceEventListener> listeners = new ArrayList<>();
    public final List<DeviceEventListener> fallbackListeners = new ArrayList<>();
    private final Map<String, IBinder> services = new HashMap<>();

    public final DeviceService.DeviceServiceStub deviceService = new DeviceService.DeviceServiceStub() {
        @Override
        public void registerListener(DeviceEventListener listener) {
            if (primaryListenerUnavailable) {
                throw new UnsupportedOperationException("primary device event channel unavailable");
            }
            listeners.add(listener);
        }

        @Override
        public void registerFallbackListener(DeviceEventListener listener) {
            fallbackListeners.add(listener);
        }
    };

    public static SecurityServerStandIn install(Application app) {
        mediaServer = null;
        SecurityServerStandIn pool = new SecurityServerStandIn();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(COMPONENT), COMPONENT, pool);
        // As on a device, unbindService does not report the connection as disconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        return pool;
    }

    /** "Media" is the media server, "device" the device service; any other name gets its own binder. */
    @Override
    public IBinder queryService(String packageName, int pid, int uid, String name) {
        queries.add(name);
        if ("Media".equals(name)) {
            return mediaServer;
        }
        if ("device".equals(name)) {
            return deviceService;
        }
        return services.computeIfAbsent(name, key -> new Binder(key));
    }

    @Override
    public void setScanCallback(int pid, int uid, String packageName, ScanEventCallback callback) throws RemoteException {
        if (rejectScanCallback) {
            throw new SecurityException("scan client rejected: " + packageName);
        }
        scanCallback = callback;
        callback.onScanStateChanged(!scanShareOff);
    }
}
