/*
 * Types the offline command service's binder; the proxy returns the binder it was constructed
 * with, and the abstract stub needs a subclass that implements asBinder.
 */
package offlinecmd;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IOfflineCmdService (com.qualerix.security.system.server.offlineCmd.IOfflineCmdService); looked up through SecurityServiceFacade.getService. */
public interface OfflineCmdService extends IInterface {

    abstract class OfflineCmdServiceStub extends Binder implements OfflineCmdService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class OfflineCmdServiceProxy implements OfflineCmdService {
            /**
             * Final, so reaching a restarted service needs a new proxy built on its new binder.
             */
            public final IBinder remote;

            public OfflineCmdServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
