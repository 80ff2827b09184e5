/*
 * Wraps the WifiP2PGo service's binder in a typed handle. The proxy is a plain holder whose
 * asBinder returns the binder it got; the stub is an abstract Binder without onTransact or
 * attachInterface, so a subclass gets only Binder's default behaviour.
 */
package wifip2p;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IWifiP2PGoService (com.qualerix.security.system.server.wifip2p.IWifiP2PGoService); looked up through SecurityServiceFacade.getService. */
public interface WifiP2PGoService extends IInterface {

    abstract class WifiP2PGoServiceStub extends Binder implements WifiP2PGoService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class WifiP2PGoServiceProxy implements WifiP2PGoService {
            public final IBinder remote;

            public WifiP2PGoServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
