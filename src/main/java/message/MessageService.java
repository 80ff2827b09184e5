/*
 * Keeps the message service's binder for use from this process. The interface adds nothing to
 * IInterface, so the proxy only remembers its IBinder and returns it from asBinder; the abstract
 * stub leaves asBinder to any subclass and registers no local interface.
 */
package message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IMessageServer (com.qualerix.security.system.server.message.IMessageServer); looked up through SecurityServiceFacade.getService. */
public interface MessageService extends IInterface {

    abstract class MessageServiceStub extends Binder implements MessageService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class MessageServiceProxy implements MessageService {
            public final IBinder remote;

            public MessageServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
