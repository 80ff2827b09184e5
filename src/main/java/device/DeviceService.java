/*
 * Carries two listener registrations over binder between a client and the device service. The
 * proxy writes the interface token and the listener's binder, sends a blocking transaction and
 * rethrows any exception from the reply; the stub checks the token, rebuilds the listener with
 * DeviceEventListener.Stub.asInterface and calls the matching method. Both sides must agree on
 * DESCRIPTOR and the two transaction codes.
 */
package device;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import deviceevent.DeviceEventListener;

/** Client side of the security server's device service (com.qualerix.security.system.server.device.IDeviceService). */
public interface DeviceService extends IInterface {
    /**
     * Written by the proxy as the interface token and checked by enforceInterface in the stub; a
     * mismatch makes the stub throw SecurityException instead of dispatching.
     */
    String DESCRIPTOR = "com.qualerix.security.system.server.device.IDeviceService";

    /** Registers the SDK's primary device event listener. */
    void registerListener(DeviceEventListener listener) throws RemoteException;

    /** Registers the listener on the device's own event channel, used when the primary one is unavailable. */
    void registerFallbackListener(DeviceEventListener listener) throws RemoteException;

    abstract class DeviceServiceStub extends Binder implements DeviceService {
        /**
         * FIRST_CALL_TRANSACTION is 1, so registerListener is code 1 and registerFallbackListener
         * code 2; swapping them on one side only would route each call to the other method.
         */
        static final int TRANSACTION_registerListener = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_registerFallbackListener = FIRST_CALL_TRANSACTION + 1;

        public DeviceServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside these two, including the system's interface and dump codes, fall
            // through to Binder's own handling.
            if (code != TRANSACTION_registerListener && code != TRANSACTION_registerFallbackListener) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // A binder from the same process comes back as the caller's own listener object, a
            // remote one as a Proxy; a null binder gives a null listener.
            DeviceEventListener listener = DeviceEventListener.Stub.asInterface(data.readStrongBinder());
            if (code == TRANSACTION_registerListener) {
                registerListener(listener);
            } else {
                registerFallbackListener(listener);
            }
            // Marks success so the proxy's readException returns normally.
            reply.writeNoException();
            return true;
        }

        /** Wraps the binder of the service when it lives in another process. */
        public static final class DeviceServiceProxy implements DeviceService {
            public final IBinder remote;

            public DeviceServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerListener(DeviceEventListener listener) throws RemoteException {
                send(TRANSACTION_registerListener, listener);
            }

            @Override
            public void registerFallbackListener(DeviceEventListener listener) throws RemoteException {
                send(TRANSACTION_registerFallbackListener, listener);
            }

            private void send(int code, DeviceEventListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener.asBinder());
                    // Flags 0 makes the call synchronous: it waits for the stub to finish and fill
                    // reply.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // The parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
