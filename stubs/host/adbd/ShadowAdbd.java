// Stands in for the glasses' adbd as init runs it. System properties are
// Robolectric's; setting ctl.restart=adbd restarts adbd, which then listens on 127.0.0.1 at
// service.adb.tcp.port when that is a port and otherwise does not listen.
// Install with @Config(shadows = ShadowAdbd.class); call ShadowAdbd.stop() when the run ends.
package adbd;

import android.os.SystemProperties;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemProperties;

@Implements(value = SystemProperties.class, isInAndroidSdk = false)
public class ShadowAdbd extends ShadowSystemProperties {
    private static ServerSocket listener;

    @Implementation
    protected static void native_set(String key, String value) {
        // Like init, a ctl.* request is acted on, not stored.
        if ("ctl.restart".equals(key)) {
            if ("adbd".equals(value)) {
                restart();
            }
            return;
        }
        ShadowSystemProperties.native_set(key, value);
    }

    public static synchronized void stop() {
        if (listener != null) {
            try {
                listener.close();
            } catch (IOException ignored) {
                // Closed either way.
            }
            listener = null;
        }
    }

    private static synchronized void restart() {
        stop();
        int port;
        try {
            port = Integer.parseInt(native_get("service.adb.tcp.port"));
        } catch (NumberFormatException notAPort) {
            return;
        }
        if (port < 1 || port > 65535) {
            return;
        }
        try {
            ServerSocket socket = new ServerSocket();
            socket.setReuseAddress(true);
            socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            listener = socket;
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        socket.accept().close();
                    }
                } catch (IOException closed) {
                    // adbd stopped.
                }
            }, "adbd");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            throw new IllegalStateException("adbd cannot listen on port " + port, e);
        }
    }
}
