package securityclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import aichat.AiChatService;
import android.app.Application;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import app.security.ConnectionListener;
import app.security.SecurityServiceClient;
import asr.AsrService;
import bluetooth.BluetoothService;
import collect.CollectService;
import com.qualerix.glass.melvitra.GlassServiceClient;
import com.qualerix.security.system.server.SecurityServerStandIn;
import com.qualerix.security.system.server.media.IMediaServer;
import common.CommonInfoService;
import device.DeviceService;
import filesystem.FileSystemService;
import identification.IdentificationService;
import kotlin.reflect.SdkLogger;
import message.MessageService;
import notification.NotificationService;
import offlinecmd.OfflineCmdService;
import offlinefeature.OfflineFeatureRecService;
import offlinerec.OfflineRecService;
import offlinetts.OfflineTtsService;
import onlinerec.OnlineRecService;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ring.BluetoothRingService;
import track.TrackService;
import translate.TranslateService;
import tts.TtsService;
import wifip2p.WifiP2PGoService;

@RunWith(RobolectricTestRunner.class)
public class SecurityServiceFacadeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SecurityServiceClient client = SecurityServiceFacade.client;
    private final int[] unavailable = {0};
    private final ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onServiceReady() {
        }

        @Override
        public void onServiceUnavailable() {
            unavailable[0]++;
        }
    };
    private SecurityServerStandIn server;

    @Before
    public void setUp() {
        server = SecurityServerStandIn.install(app);
    }

    @After
    public void tearDown() {
        SecurityServiceFacade.release();
    }

    private void bind(ConnectionListener connectionListener) {
        SecurityServiceFacade.bind(app, connectionListener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindOnceThenInitLoggerOpensTheLogFileAndSetsTheScanCallback() {
        SdkLogger.logger = null;
        GlassServiceClient glass = new GlassServiceClient();
        bind(glass.serviceCallback);
        bind(listener);

        assertSame(glass.serviceCallback, client.listener);
        assertSame(glass.scanCallback, server.scanCallback);
        RollingFileAppender appender = (RollingFileAppender) ((Logger) SdkLogger.logger).getAppender("Open_SDK_Appender");
        assertTrue(appender.getFile().endsWith("/Download/glass3Log/QualerixMelviTra.txt"));
    }

    @Test
    public void getServiceGivesTheLocalObjectAProxyOrNull() throws Exception {
        assertNull(SecurityServiceFacade.getService(DeviceService.class, "device"));
        bind(listener);

        assertSame(server.deviceService, SecurityServiceFacade.getService(DeviceService.class, "device"));
        Class<?>[] remoteTypes = {MessageService.class, CommonInfoService.class, FileSystemService.class,
                NotificationService.class, CollectService.class, IdentificationService.class, AsrService.class,
                TtsService.class, OfflineCmdService.class, OnlineRecService.class, OfflineRecService.class,
                OfflineFeatureRecService.class, OfflineTtsService.class, TrackService.class, AiChatService.class,
                TranslateService.class, BluetoothService.class, WifiP2PGoService.class, BluetoothRingService.class};
        for (Class<?> type : remoteTypes) {
            IInterface service = SecurityServiceFacade.getService(type, type.getSimpleName());
            assertTrue(type.getSimpleName(), type.isInstance(service));
            assertSame(server.queryService("", 0, 0, type.getSimpleName()), service.asBinder());
        }
        assertNull(SecurityServiceFacade.getService(IMediaServer.class, "Media"));
        SecurityServerStandIn.mediaServer = new Binder();
        assertTrue(SecurityServiceFacade.getService(IMediaServer.class, "Media") instanceof IMediaServer.Stub.Proxy2);
        assertNull(SecurityServiceFacade.getService(String.class, "device"));
    }

    @Test
    public void disconnectTellsTheListenerAndBinderDeathOnlyResets() {
        bind(listener);
        client.connection.onServiceDisconnected(SecurityServerStandIn.COMPONENT);
        assertFalse(client.bound.get());
        assertNull(client.servicePool);
        assertEquals(1, unavailable[0]);

        bind(listener);
        assertTrue(client.bound.get());
        client.deathRecipient.binderDied();
        assertFalse(client.bound.get());
        assertNull(client.binder);
        assertEquals(1, unavailable[0]);
    }

    @Test
    public void releaseUnbindsAndAFailedBindLeavesNothingBound() {
        bind(listener);
        SecurityServiceFacade.release();
        assertFalse(client.bound.get());
        assertNull(client.context);
        assertNull(client.listener);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(client.connection));

        shadowOf(app).setThrowInBindService(new SecurityException("denied"));
        bind(listener);
        assertFalse(client.bound.get());
        assertNull(client.servicePool);
    }
}
