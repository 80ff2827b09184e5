/*
 * Binder interface whose abstract stub nests a proxy that keeps the remote IBinder passed to its
 * constructor and returns it from asBinder. Beyond IInterface, the interface declares no methods.
 */
package bluetooth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's IBTService (com.qualerix.security.system.server.bluetooth.IBTService); looked up through SecurityServiceFacade.getService. */
public interface BluetoothService extends IInterface {

    abstract class BluetoothServiceStub extends Binder implements BluetoothService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class BluetoothServiceProxy implements BluetoothService {
            public final IBinder remote;

            public BluetoothServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
