/*
 * Types the offline text-to-speech service's binder. OfflineTtsServiceStub is an abstract Binder
 * with no onTransact override, so any transaction sent to a subclass goes to Binder's default
 * handling; the proxy only keeps and returns its remote IBinder.
 */
package offlinetts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IOfflineTtsService (com.qualerix.security.system.server.tts.offline.IOfflineTtsService); looked up through SecurityServiceFacade.getService. */
public interface OfflineTtsService extends IInterface {

    abstract class OfflineTtsServiceStub extends Binder implements OfflineTtsService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class OfflineTtsServiceProxy implements OfflineTtsService {
            public final IBinder remote;

            public OfflineTtsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
