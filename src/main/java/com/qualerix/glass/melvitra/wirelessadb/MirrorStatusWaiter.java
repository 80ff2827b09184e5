/*
 * Polls an acknowledgement query on a growing delay schedule until the mirror reports RUNNING or
 * FAILED, the thread is interrupted, or the schedule runs out. awaitRunning takes the activity
 * context, query payload, last controller result and reporter from the session passed to the
 * constructor. It logs each round's status and returns RUNNING, FAILED, CANCELLED or TIMEOUT.
 */
package com.qualerix.glass.melvitra.wirelessadb;

import android.content.Context;

import app.melvitra.ui.WirelessAdbListener;

import com.google.android.material.internal.ThreadSleeper;

import kotlin.reflect.SdkLogger;

/**
 * 按退避间隔轮询投屏状态，直到 RUNNING、FAILED、线程被中断或查询次数用完。
 */
public final class MirrorStatusWaiter {

    public static final class MirrorStatus {

        public final String state;

        public MirrorStatus(String state) {
            this.state = state;
        }
    }

    public interface MirrorSession {}

    public interface Sleeper {}

    /**
     * The listener is stored as a MirrorSession and cast back in awaitRunning, so the object must
     * be a WirelessAdbListener.
     */
    public MirrorStatusWaiter(WirelessAdbListener session) {
        this.session = session;
        this.sleeper = new ThreadSleeper();
    }

    public final MirrorStatus awaitRunning(String sessionId) {
        WirelessAdbListener session = (WirelessAdbListener) this.session;
        for (int sequence = 0; sequence < QUERY_DELAYS_MS.length; sequence++) {
            // The flag is checked before each sleep. An interrupt caught during the sleep below is
            // restored and ends the loop on the next round, but that round's query still runs.
            if (Thread.currentThread().isInterrupted()) {
                return new MirrorStatus("CANCELLED");
            }
            try {
                // With the delays below, the wait sleeps 12000 ms in total across ten queries,
                // plus the time the queries take.
                Thread.sleep(QUERY_DELAYS_MS[sequence]);
            } catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
            }
            Context applicationContext =
                    session.activity.getApplicationContext();
            String queryPayload = session.config.getQueryPayload();
            WirelessAdbController.WirelessAdbResult adbResult = session.state;
            WirelessAdbReporter.AckResult ackResult = session.reporter.queryAck(
                    applicationContext,
                    queryPayload,
                    adbResult);
            SdkLogger.d(
                    TAG,
                    "mirror status queried, sessionId=" + sessionId
                            + ", sequence=" + (sequence + 1)
                            + ", status=" + (ackResult.mirrorStatus.isEmpty() ? "WAITING" : ackResult.mirrorStatus)
                            + ", errorCode=" + ackResult.errorCode);
            // A terminal status counts only when the reply says mirror acks are supported;
            // otherwise the loop keeps waiting even on RUNNING.
            if (ackResult.mirrorAckSupported
                    && "RUNNING".equals(ackResult.mirrorStatus)) {
                return new MirrorStatus("RUNNING");
            }
            if (ackResult.mirrorAckSupported
                    && "FAILED".equals(ackResult.mirrorStatus)) {
                return new MirrorStatus("FAILED");
            }
        }
        SdkLogger.w(
                TAG,
                "mirror status wait timed out, sessionId="
                        + sessionId
                        + ", queries="
                        + QUERY_DELAYS_MS.length);
        return new MirrorStatus("TIMEOUT");
    }

    private static final String TAG = "MirrorStatusWaiter";
    /**
     * The delay before each query, in order; the first query runs at once.
     */
    public static final long[] QUERY_DELAYS_MS = new long[]{
        0, 300, 400, 500, 800, 1000, 1500, 2000, 2500, 3000
    };
    public final MirrorSession session;
    public final Sleeper sleeper;
}
