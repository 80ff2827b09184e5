/*
 * Holds the binder for a remote common-info service: the proxy only stores the IBinder it is given
 * and hands it back from asBinder. The stub is abstract and does not implement asBinder, so a
 * concrete subclass must; it also calls no attachInterface, so queryLocalInterface finds a
 * subclass only if that subclass attaches itself.
 */
package common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's ICommonInfoServer (com.qualerix.security.system.server.common.ICommonInfoServer); looked up through SecurityServiceFacade.getService. */
public interface CommonInfoService extends IInterface {

    abstract class CommonInfoServiceStub extends Binder implements CommonInfoService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class CommonInfoServiceProxy implements CommonInfoService {
            public final IBinder remote;

            public CommonInfoServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
