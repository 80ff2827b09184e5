/*
 * Holds the track service's binder behind TrackService. The interface declares no calls, so all
 * the proxy does is store the remote binder and return it; the stub is abstract and registers no
 * descriptor with attachInterface.
 */
package track;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Client side of the security server's ITrackService (com.qualerix.security.system.server.track.ITrackService); looked up through SecurityServiceFacade.getService. */
public interface TrackService extends IInterface {

    abstract class TrackServiceStub extends Binder implements TrackService {

        /** Wraps the binder of the service when it lives in another process. */
        public static final class TrackServiceProxy implements TrackService {
            public final IBinder remote;

            public TrackServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
