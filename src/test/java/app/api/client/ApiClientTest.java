/*
 * Tests the client side of the API layer: a status callback that completes a task from a parcel,
 * the telemetry reporter that turns a finished task into a message on the manager's handler, the
 * method builder's checks, and listener keys and dispatch. The telemetry tests share state: the
 * manager's handler collects each message into sent, manager.clients links key to client, and the
 * root telemetry configuration is a process-wide singleton. A message reaches the handler through
 * the main looper's queue, so report() idles that looper before reading sent.
 */
package app.api.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.SystemClock;

import client.ListenerNotifier;
import client.StatusCallback;
import events.HeldListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.PromiseImpl;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @After
    public void clearRootConfig() {
        // The root config is a singleton, so it outlives the test that set it. With it null the
        // reporter uses version 0, a 5000 ms batch period and 100 invocations, which
        // telemetryReportsEachOutcome relies on. A config left over from another test would change
        // those values or suppress the report.
        RootTelemetryConfigManager.getInstance().config = null;
    }

    /**
     * Builds the incoming transaction data in the usual AIDL layout: the interface token, then the
     * int 1 marking a present Parcelable, then the Status.
     */
    private static Parcel statusParcel(Status status) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.common.api.internal.IStatusCallback");
        data.writeInt(1);
        status.writeToParcel(data, 0);
        // Rewinds so the reader starts at the token; without this it would read past the written
        // data and fail the token check.
        data.setDataPosition(0);
        return data;
    }

    @Test
    public void statusCallbackCompletesItsTask() throws Exception {
        TaskCompletionSource source = new TaskCompletionSource();
        StatusCallback callback = new StatusCallback(source);
        // Transaction code 2 is not handled, so transact returns false and the task stays pending.
        // Code 1 delivers the status, and status code 0 completes the task with TRUE.
        assertFalse(callback.transact(2, statusParcel(new Status(0, null, null, null)), null, 0));
        assertTrue(callback.transact(1, statusParcel(new Status(0, null, null, null)), null, 0));
        assertEquals(Boolean.TRUE, source.task.getResult());
        // A second success on a finished task is ignored.
        NoOpLogger.deliverResult(new Status(0, null, null, null), "again", source);
        assertEquals(Boolean.TRUE, source.task.getResult());

        TaskCompletionSource failed = new TaskCompletionSource();
        // A non-zero status fails the task with an ApiException carrying that same code, here 13.
        NoOpLogger.deliverResult(new Status(13, "boom", null, null), "unused", failed);
        assertEquals(ApiException.class, failed.task.failure.getClass());
        assertEquals(13, ((ApiException) failed.task.failure).getStatus().getStatusCode());

        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE);
        TaskCompletionSource resolvable = new TaskCompletionSource();
        // A status that carries a PendingIntent resolution fails with the ResolvableApiException
        // subtype instead.
        NoOpLogger.deliverResult(new Status(4, null, resolution, null), null, resolvable);
        assertTrue(resolvable.task.failure instanceof ResolvableApiException);
    }

    /**
     * Minimal client. The 42 passed to super is what the reporter puts in the invocation's
     * serviceId, isConnected returns true, and tests set its telemetryConfiguration field. The
     * other overrides do nothing.
     */
    private static final class Client extends BaseGmsClient {
        Client() {
            super(42);
        }

        public boolean isConnected() { return true; }
        public Set<Scope> getRequiredScopes() { return null; }
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { }
        public void onUserSignOut(SignOutListener listener) { }
        public void disconnect(String reason) { }
        public boolean requiresSignIn() { return false; }
        public int getMinApkVersion() { return 0; }
        public boolean isConnecting() { return false; }
        public Feature[] getAvailableFeatures() { return null; }
        public String getEndpointPackageName() { return null; }
        public String getLastDisconnectMessage() { return null; }
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) { }
        public void disconnect() { }
        public boolean providesSignIn() { return false; }
    }

    private final List<MethodTelemetry> sent = new ArrayList<>();
    /**
     * Every telemetry message must use what 18 and carry a MethodTelemetry. Returning the result
     * of add, which is true, marks the message handled.
     */
    private final ApiManager manager = new ApiManager(new Handler(Looper.getMainLooper(), (Message msg) -> {
        assertEquals(18, msg.what);
        return sent.add((MethodTelemetry) msg.obj);
    }));
    private final ClientKey key = new ClientKey();
    private final Client client = new Client();

    /**
     * Runs one TelemetryReporter for method key 7 with start time 1000 and returns the first
     * message sent, or null when the reporter sends nothing. Clearing first keeps a message from
     * an earlier call from being mistaken for this one.
     */
    private MethodTelemetry report(PromiseImpl task) {
        sent.clear();
        // Latency depends on the clock reading passed here, so the test only checks that it is
        // non-negative.
        new TelemetryReporter(manager, 7, key, 1000L, SystemClock.elapsedRealtime()).onComplete(task);
        shadowOf(Looper.getMainLooper()).idle();
        return sent.isEmpty() ? null : sent.get(0);
    }

    private static PromiseImpl failedWith(Exception e) {
        PromiseImpl task = new PromiseImpl();
        task.setException(e);
        return task;
    }

    @Test
    public void telemetryReportsEachOutcome() {
        // The reporter only sends for a key that has a ClientConnection. The next test's first
        // report shows nothing is sent without one.
        manager.clients.put(key, new ClientConnection(client));
        PromiseImpl ok = new PromiseImpl();
        ok.setResult(null);
        MethodTelemetry telemetry = report(ok);
        // No root config is set, so these are the defaults.
        assertEquals(0, telemetry.version);
        assertEquals(5000, telemetry.batchPeriodMillis);
        assertEquals(100, telemetry.maxMethodInvocations);
        MethodInvocation invocation = telemetry.invocation;
        assertEquals(7, invocation.methodKey);
        assertEquals(0, invocation.resultStatusCode);
        assertEquals(42, invocation.serviceId);
        assertEquals(1000L, invocation.startTimeMillis);
        assertTrue(invocation.latencyMillis >= 0);

        // An ApiException reports its status code, 8, and its ConnectionResult's code, 7.
        invocation = report(failedWith(new ApiException(new Status(8, null, null, new ConnectionResult(7))))).invocation;
        assertEquals(8, invocation.resultStatusCode);
        assertEquals(7, invocation.connectionResultStatusCode);
        PromiseImpl canceled = new PromiseImpl();
        canceled.cancel();
        // A canceled task reports 100. Any exception that is not an ApiException reports 101, with
        // -1 as the connection code.
        assertEquals(100, report(canceled).invocation.resultStatusCode);
        invocation = report(failedWith(new IOException())).invocation;
        assertEquals(101, invocation.resultStatusCode);
        assertEquals(-1, invocation.connectionResultStatusCode);
    }

    @Test
    public void telemetryFollowsRootAndClientConfiguration() {
        PromiseImpl ok = new PromiseImpl();
        ok.setResult(null);
        assertNull(report(ok));
        ClientConnection connection = new ClientConnection(client);
        manager.clients.put(key, connection);
        // With the root config's second argument false, nothing is sent even though the client is
        // registered.
        RootTelemetryConfigManager.getInstance().config = new RootTelemetryConfiguration(3, false, true, 10, 20);
        assertNull(report(ok));

        RootTelemetryConfigManager.getInstance().config = new RootTelemetryConfiguration(3, true, true, 10, 20);
        // A key list in the fourth position admits only its keys, so key 7 is dropped when the
        // list is {1, 2}.
        client.telemetryConfiguration = new ConnectionTelemetryConfiguration(true, false, new int[] {1, 2}, null, 5);
        assertNull(report(ok));
        // A key list in the fifth position excludes its keys, so {7} drops key 7.
        client.telemetryConfiguration = new ConnectionTelemetryConfiguration(true, false, null, new int[] {7}, 5);
        assertNull(report(ok));
        client.telemetryConfiguration = new ConnectionTelemetryConfiguration(true, false, new int[] {7}, null, 5);
        // Version 3 and batch period 10 come from the root config. The limit 5 comes from the
        // client configuration rather than the root's 20.
        MethodTelemetry telemetry = report(ok);
        assertEquals(3, telemetry.version);
        assertEquals(10, telemetry.batchPeriodMillis);
        assertEquals(5, telemetry.maxMethodInvocations);
        // The client's configuration turns timing off.
        assertEquals(0L, telemetry.invocation.startTimeMillis);
        assertEquals(-1, telemetry.invocation.latencyMillis);
        // With the connection's count at the client's limit of 5, the report is dropped.
        connection.invocationCount = 5;
        assertNull(report(ok));

        // The manager's telemetryDisabled flag wins over everything: even with the count back at
        // 0, nothing is sent.
        manager.telemetryDisabled = true;
        connection.invocationCount = 0;
        assertNull(report(ok));
    }

    @Test
    public void builderRequiresAnExecutorAndFeaturesForRequired() {
        ApiMethodBase.Builder builder = new ApiMethodBase.Builder();
        try {
            // build() needs an executor and throws IllegalArgumentException with this exact
            // message when it is missing.
            builder.build();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("execute parameter required", e.getMessage());
        }
        builder.executor = (apiClient, listener) -> { };
        // With no features set, featuresRequired is false.
        assertFalse(builder.build().featuresRequired);
        builder.features = new Feature[] {new Feature("scan", 1)};
        builder.version = 3;
        // Setting features makes featuresRequired true, and version becomes featureVersion.
        BuiltApiMethod method = builder.build();
        assertTrue(method.featuresRequired);
        assertEquals(3, method.featureVersion);
        // Turning autoResolve off clears featuresRequired even though features are set.
        builder.autoResolve = false;
        assertFalse(builder.build().featuresRequired);
    }

    @Test
    public void listenerKeyUsesIdentityAndHolderNotifiesItsListener() {
        int[] notified = new int[1];
        HeldListener listener = () -> notified[0]++;
        // Claims equality with every object. The last key check below shows ListenerKey compares
        // listeners by identity and ignores this equals.
        HeldListener equalToAll = new HeldListener() {
            @Override
            public void onNotify() {
            }

            @Override
            public boolean equals(Object other) {
                return true;
            }
        };
        ListenerHolder.ListenerKey key = new ListenerHolder.ListenerKey(listener, "id");
        // Same listener instance and same id give equal keys with equal hashes. A different id
        // breaks equality.
        assertEquals(key, new ListenerHolder.ListenerKey(listener, "id"));
        assertEquals(key.hashCode(), new ListenerHolder.ListenerKey(listener, "id").hashCode());
        assertNotEquals(key, new ListenerHolder.ListenerKey(listener, "other"));
        assertNotEquals(new ListenerHolder.ListenerKey(equalToAll, "id"), key);

        ListenerHolder holder = new ListenerHolder();
        // A holder with no listener is skipped without error. The single notification counted
        // afterwards comes from the second run only.
        new DispatchRunnable(holder, 0, new ListenerNotifier()).run();
        holder.listener = listener;
        new DispatchRunnable(holder, 0, new ListenerNotifier()).run();
        assertEquals(1, notified[0]);
    }
}
