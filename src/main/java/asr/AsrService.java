/*
 * Binder interface with an abstract Binder stub whose nested proxy wraps a given IBinder and
 * returns it from asBinder. The interface declares no calls of its own, so the proxy exposes only
 * that binder.
 */
package asr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IAsrService (com.qualerix.security.system.server.asr.IAsrService); looked up through SecurityServiceFacade.getService. */
public interface AsrService extends IInterface {

    abstract class AsrServiceStub extends Binder implements AsrService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class AsrServiceProxy implements AsrService {
            public final IBinder remote;

            public AsrServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
