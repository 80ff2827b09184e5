/*
 * Wraps the identification service's binder in a typed handle. Apart from asBinder there is
 * nothing to call, so IdentificationServiceProxy only returns the binder it was given; the
 * abstract stub leaves asBinder to a subclass.
 */
package identification;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IIdentificationService (com.qualerix.security.system.server.identification.IIdentificationService); looked up through SecurityServiceFacade.getService. */
public interface IdentificationService extends IInterface {

    abstract class IdentificationServiceStub extends Binder implements IdentificationService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class IdentificationServiceProxy implements IdentificationService {
            /**
             * Final, so a proxy stays tied to one binder for its whole life.
             */
            public final IBinder remote;

            public IdentificationServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
