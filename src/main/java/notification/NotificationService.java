/*
 * Gives the notification service a typed handle: NotificationServiceProxy stores the remote
 * IBinder and asBinder returns exactly that object. NotificationServiceStub extends Binder but
 * stays abstract without asBinder, so it can't be created directly; it also skips attachInterface,
 * so queryLocalInterface on it yields null.
 */
package notification;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's INotificationService (com.qualerix.security.system.server.notification.INotificationService); looked up through SecurityServiceFacade.getService. */
public interface NotificationService extends IInterface {

    abstract class NotificationServiceStub extends Binder implements NotificationService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class NotificationServiceProxy implements NotificationService {
            public final IBinder remote;

            public NotificationServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
