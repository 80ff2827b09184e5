/*
 * Types the Bluetooth ring service's binder for code in this process: BluetoothRingServiceProxy
 * returns from asBinder exactly the IBinder passed to its constructor, null included, while the
 * abstract stub extends Binder and leaves asBinder to its subclasses.
 */
package ring;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IBluetoothRingService (com.qualerix.security.system.server.ring.IBluetoothRingService); looked up through SecurityServiceFacade.getService. */
public interface BluetoothRingService extends IInterface {

    abstract class BluetoothRingServiceStub extends Binder implements BluetoothRingService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class BluetoothRingServiceProxy implements BluetoothRingService {
            public final IBinder remote;

            public BluetoothRingServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
