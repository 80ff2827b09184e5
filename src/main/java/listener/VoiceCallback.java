/*
 * Moves a voice callback across processes as a binder: the local object subclasses Stub, and the
 * holder of the remote side wraps the binder in Proxy, whose asBinder returns it unchanged.
 */
package listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder callback for the voice command callback carried by VoiceAction; Stub is the local side, Proxy the remote one. */
public interface VoiceCallback extends IInterface {
    String DESCRIPTOR = "com.qualerix.security.glass3.sdk.base.data.offlineCmd.listener.IVoiceCallback";

    abstract class Stub extends Binder implements VoiceCallback {
        public Stub() {
            // Attaching under DESCRIPTOR makes queryLocalInterface return this stub inside its own
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements VoiceCallback {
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
