/*
 * Keeps the online recognition service's binder under its own interface type; the proxy hands back
 * the stored binder from asBinder, and the abstract stub requires subclasses to implement
 * asBinder.
 */
package onlinerec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IOnlineRecService (com.qualerix.security.system.server.recog.online.IOnlineRecService); looked up through SecurityServiceFacade.getService. */
public interface OnlineRecService extends IInterface {

    abstract class OnlineRecServiceStub extends Binder implements OnlineRecService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class OnlineRecServiceProxy implements OnlineRecService {
            /**
             * Never reassigned, so a new binder for the service needs a new proxy.
             */
            public final IBinder remote;

            public OnlineRecServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
