/*
 * Binder interface with an abstract stub and a nested proxy that only stores the IBinder it
 * receives and hands it back from asBinder. No further service calls are declared.
 */
package collect;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's ICollectService (com.qualerix.security.system.server.collect.ICollectService); looked up through SecurityServiceFacade.getService. */
public interface CollectService extends IInterface {

    abstract class CollectServiceStub extends Binder implements CollectService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class CollectServiceProxy implements CollectService {
            public final IBinder remote;

            public CollectServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
