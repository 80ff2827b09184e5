/*
 * Holds the offline recognition service's binder behind a typed interface. A proxy built on a
 * binder returns that same binder from asBinder, so proxy.asBinder() can be passed on to
 * writeStrongBinder and the receiving side gets the original service object.
 */
package offlinerec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IOfflineRecServer (com.qualerix.security.system.server.recog.offline.IOfflineRecServer); looked up through SecurityServiceFacade.getService. */
public interface OfflineRecService extends IInterface {

    abstract class OfflineRecServiceStub extends Binder implements OfflineRecService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class OfflineRecServiceProxy implements OfflineRecService {
            public final IBinder remote;

            public OfflineRecServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
