/*
 * Types the text-to-speech service's binder: TtsServiceProxy stores the IBinder it is built on and
 * returns it from asBinder, and the abstract TtsServiceStub leaves asBinder and any local
 * registration to its subclasses.
 */
package tts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's ITtsService (com.qualerix.security.system.server.tts.ITtsService); looked up through SecurityServiceFacade.getService. */
public interface TtsService extends IInterface {

    abstract class TtsServiceStub extends Binder implements TtsService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class TtsServiceProxy implements TtsService {
            public final IBinder remote;

            public TtsServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
