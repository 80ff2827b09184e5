/*
 * Declares a binder interface with an abstract Binder stub whose nested proxy only stores the
 * IBinder it is given and returns it unchanged from asBinder. No service calls are declared, so a
 * holder of the proxy can reach only the raw binder.
 */
package aichat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IAiChatService (com.qualerix.security.system.server.aichat.IAiChatService); looked up through SecurityServiceFacade.getService. */
public interface AiChatService extends IInterface {

    abstract class AiChatServiceStub extends Binder implements AiChatService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class AiChatServiceProxy implements AiChatService {
            public final IBinder remote;

            public AiChatServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
