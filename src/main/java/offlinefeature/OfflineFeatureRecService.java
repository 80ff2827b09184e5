/*
 * Gives the offline feature recognition service a typed handle over its binder. The proxy adds
 * nothing to the IBinder it holds, and the abstract stub neither implements asBinder nor attaches
 * a descriptor, so queryLocalInterface on a subclass finds nothing unless that subclass attaches
 * itself.
 */
package offlinefeature;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IOfflineFeatureRecService (com.qualerix.security.system.server.recog.offline.feature.IOfflineFeatureRecService); looked up through SecurityServiceFacade.getService. */
public interface OfflineFeatureRecService extends IInterface {

    abstract class OfflineFeatureRecServiceStub extends Binder implements OfflineFeatureRecService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class OfflineFeatureRecServiceProxy implements OfflineFeatureRecService {
            public final IBinder remote;

            public OfflineFeatureRecServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
