package com.qualerix.security.system.server.media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.qualerix.security.glass3.sdk.base.data.media.CameraShareConfig;

public interface IMediaServer extends IInterface {
    String DESCRIPTOR = "com.qualerix.security.system.server.media.IMediaServer";

    /** Starts sharing NV21 camera frames with the ICameraShareCallback binder. */
    void startCameraNv21Export(IBinder callback, CameraShareConfig config) throws RemoteException;

    void stopCameraShare(IBinder callback) throws RemoteException;

    public static abstract class Stub extends Binder implements IMediaServer {
        public static final int TRANSACTION_CODE = 0;
        public static final int TRANSACTION_startCameraNv21Export = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_stopCameraShare = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_startCameraNv21Export:
                    data.enforceInterface(DESCRIPTOR);
                    startCameraNv21Export(data.readStrongBinder(), data.readTypedObject(CameraShareConfig.CREATOR));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_stopCameraShare:
                    data.enforceInterface(DESCRIPTOR);
                    stopCameraShare(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /** Writes each call into a parcel and transacts it on the remote binder. */
        public static final class Proxy2 implements IMediaServer {
            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public void startCameraNv21Export(IBinder callback, CameraShareConfig config) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback);
                data.writeTypedObject(config, 0);
                call(TRANSACTION_startCameraNv21Export, data);
            }

            @Override
            public void stopCameraShare(IBinder callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(callback);
                call(TRANSACTION_stopCameraShare, data);
            }

            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }
}
