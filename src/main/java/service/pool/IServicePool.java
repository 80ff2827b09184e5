package service.pool;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IServicePool extends IInterface {

    public static abstract class Stub extends Binder implements IServicePool {
        public static final int transactionCode = 0;

        /**
         * Holds the given binder only and adds no calls of its own; asBinder returns that same
         * object.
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
        }
    }
}
