package app.melvitra.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAidlService extends IInterface {
    public static abstract class Stub extends Binder implements IAidlService {
        public static final int TRANSACTION_CODE = 0;

        /**
         * Only wraps the remote binder and returns it from asBinder. It declares no transaction
         * methods.
         */
        public static final class Proxy2 implements IAidlService {
            public final IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

    }
}
