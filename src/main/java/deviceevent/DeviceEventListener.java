/*
 * Lets a device event listener cross processes by binder: a listener subclasses Stub, and the
 * receiving side turns the binder back into a listener with asInterface. No event calls are
 * declared, so the proxy only holds the remote binder.
 */
package deviceevent;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder callback for the device events the device service sends to the SDK; Stub is the local side, Proxy the remote one. */
public interface DeviceEventListener extends IInterface {
    String DESCRIPTOR = "com.qualerix.security.system.server.device.IDeviceEventListener";

    abstract class Stub extends Binder implements DeviceEventListener {
        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface find this object again inside
            // its own process.
            attachInterface(this, DESCRIPTOR);
        }

        public static DeviceEventListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface returns the attached Stub only within its own process, so that
            // case skips the Proxy wrapper.
            return local instanceof DeviceEventListener ? (DeviceEventListener) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements DeviceEventListener {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
