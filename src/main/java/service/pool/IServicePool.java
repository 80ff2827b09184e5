/*
 * Defines the Binder interface for a service pool, with two calls and a Stub plus proxy written in
 * the AIDL style. The proxy writes an interface token and the arguments into a Parcel, transacts
 * with a call code and reads the reply. Stub.onTransact checks the token, reads the same fields,
 * calls the implementation and writes the reply. Parcel fields carry no names, so each proxy
 * method's write order must match the read order in onTransact exactly.
 */
package service.pool;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qualerix.glass.melvitra.ScanEventCallback;

public interface IServicePool extends IInterface {
    /**
     * The proxy writes this token, enforceInterface checks it, and the client passes the same
     * literal to queryLocalInterface, so all three must match.
     */
    String DESCRIPTOR = "com.qualerix.security.system.server.IServicePool";

    /** Returns the binder of the named service for the calling package, pid and uid, or null. */
    IBinder queryService(String packageName, int pid, int uid, String name) throws RemoteException;

    void setScanCallback(int pid, int uid, String packageName, ScanEventCallback callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IServicePool {
        public static final int transactionCode = 0;
        /**
         * Both sides must use identical codes, which start at FIRST_CALL_TRANSACTION; a new call
         * needs the next unused code.
         */
        static final int TRANSACTION_queryService = FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_setScanCallback = FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets queryLocalInterface
            // return it within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_queryService: {
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the fields are read as string,
                    // int, int, string, which is the proxy's write order.
                    IBinder service = queryService(data.readString(), data.readInt(), data.readInt(), data.readString());
                    reply.writeNoException();
                    // A null result is written as a null binder, which the proxy's
                    // readStrongBinder returns as null.
                    reply.writeStrongBinder(service);
                    return true;
                }
                case TRANSACTION_setScanCallback:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads int, int, string, then the callback binder, which is wrapped through
                    // ScanEventCallback.Stub.asInterface.
                    setScanCallback(data.readInt(), data.readInt(), data.readString(),
                            ScanEventCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                default:
                    // Any other code falls back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Proxy for a pool in another process: each call writes its arguments, transacts and reads
         * the reply; asBinder returns the given binder.
         */
        public static final class WifiP2PGoServiceProxy implements IServicePool {
            public final IBinder remote;

            public WifiP2PGoServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder queryService(String packageName, int pid, int uid, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(pid);
                    data.writeInt(uid);
                    data.writeString(name);
                    // Flags 0 make this a two-way call that blocks until the reply is filled.
                    remote.transact(TRANSACTION_queryService, data, reply, 0);
                    // Rethrows any exception the Stub recorded before the result is read.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Both parcels are recycled here even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setScanCallback(int pid, int uid, String packageName, ScanEventCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(pid);
                    data.writeInt(uid);
                    data.writeString(packageName);
                    data.writeStrongBinder(callback.asBinder());
                    // Even with no return value, the reply is still read so that a remote
                    // exception reaches the caller.
                    remote.transact(TRANSACTION_setScanCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
