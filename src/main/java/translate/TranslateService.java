/*
 * Gives the translation service's binder a typed wrapper whose proxy returns the wrapped IBinder
 * unchanged; the stub stays abstract because asBinder is left unimplemented.
 */
package translate;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's ITranslateService (com.qualerix.security.system.server.translate.ITranslateService); looked up through SecurityServiceFacade.getService. */
public interface TranslateService extends IInterface {

    abstract class TranslateServiceStub extends Binder implements TranslateService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class TranslateServiceProxy implements TranslateService {
            /**
             * Public and final: callers may read the binder directly, but it cannot be swapped.
             */
            public final IBinder remote;

            public TranslateServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
