/*
 * Runnable that turns the outcome of the enable or disable step, the report delivery, the ADB
 * authorization and the mirror-status wait into one user message. A mirror status other than
 * RUNNING ends early with an error panel. Otherwise the panels are hidden and a prompt is picked
 * from state.state (READY, DISABLED or anything else), then from the report and auth results in
 * priority order. A long toast shows the prompt, and finishing the activity is posted 1400 ms
 * later on the activity's main handler.
 */
package app.melvitra.ui;

import android.widget.Toast;

import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.R;
import com.qualerix.glass.melvitra.wirelessadb.AdbAuthorizer;
import com.qualerix.glass.melvitra.wirelessadb.MirrorStatusWaiter;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbController;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbReporter;

// Shows the outcome of the wireless ADB request as a toast, then closes the activity.
public final class WirelessAdbStatusToast implements Runnable {
    public final MelviTraActivity activity;
    public final WirelessAdbController.WirelessAdbResult state;
    public final WirelessAdbReporter.ReportResult info;
    public final AdbAuthorizer.AuthResult authState;
    public final MirrorStatusWaiter.MirrorStatus adbStatus;

    public WirelessAdbStatusToast(MelviTraActivity activity, WirelessAdbController.WirelessAdbResult state,
                           WirelessAdbReporter.ReportResult info, AdbAuthorizer.AuthResult authState,
                           MirrorStatusWaiter.MirrorStatus adbStatus) {
        this.activity = activity;
        this.state = state;
        this.info = info;
        this.authState = authState;
        this.adbStatus = adbStatus;
    }

    @Override
    public final void run() {
        // Returns without touching the UI when the activity is already closing, so no toast, panel
        // change or delayed finish is set up for it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A null adbStatus skips this check. A non-RUNNING state shows the failed prompt for
        // FAILED and the timeout prompt for any other value; this path shows no toast and
        // schedules no finish.
        if (adbStatus != null && !"RUNNING".equals(adbStatus.state)) {
            activity.showErrorState(activity.getString(
                    "FAILED".equals(adbStatus.state) ? R.string.mm_reporter_failed_prompt
                            : R.string.mm_reporter_timeout_prompt));
            return;
        }
        activity.hideAllPanels();
        String prompt;
        // READY checks in order: already mirroring, report not delivered, auth failed, mirror ack
        // unsupported. Only when all of them pass is the success text shown, with the IP address
        // and port.
        if ("READY".equals(state.state)) {
            if (info.alreadyMirroring) {
                prompt = activity.getString(R.string.mm_reporter_already_mirroring);
            } else if (!info.delivered) {
                // The second argument is true in the READY branch and false in the DISABLED branch
                // below.
                prompt = activity.callbackErrorText(info.errorCode, true);
            } else if (authState != null && !authState.delivered
                    && !authState.connected) {
                // This branch runs only when authState is non-null and neither delivered nor
                // connected. The two known error codes get their own text, and any other code,
                // including null, gets the generic auth failure.
                if ("INVALID_ADB_PUBLIC_KEY".equals(authState.errorCode)) {
                    prompt = activity.getString(R.string.mm_adb_auth_invalid_public_key);
                } else if ("ADB_AUTH_PERMISSION_DENIED".equals(authState.errorCode)) {
                    prompt = activity.getString(R.string.mm_adb_auth_permission_denied);
                } else {
                    prompt = activity.getString(R.string.mm_adb_auth_failed);
                }
            } else if (!info.mirrorAckSupported) {
                prompt = activity.getString(R.string.mm_reporter_mirror_ack_unsupported);
            } else {
                // The port is boxed so it can fill a format argument next to the IP address.
                prompt = activity.getString(R.string.mm_reporter_success,
                        state.ipAddress, Integer.valueOf(state.port));
            }
        } else if ("DISABLED".equals(state.state)) {
            // In the DISABLED state a delivered report gives the disabled text, and an undelivered
            // one falls back to the callback error text for its code.
            prompt = info.delivered
                    ? activity.getString(R.string.mm_reporter_disabled)
                    : activity.callbackErrorText(info.errorCode, false);
        } else {
            // Any other state is treated as a failure; the known error codes are checked in order
            // and each maps to a fixed string.
            if ("ADB_PERMISSION_DENIED".equals(state.errorCode)) {
                prompt = activity.getString(R.string.mm_reporter_adb_permission_denied);
            } else if ("WIFI_IP_UNAVAILABLE".equals(state.errorCode)) {
                prompt = activity.getString(R.string.mm_reporter_wifi_required);
            } else if ("WIFI_ENDPOINT_UNSTABLE".equals(state.errorCode)) {
                prompt = activity.getString(R.string.mm_reporter_endpoint_unstable);
            } else if ("ADB_PORT_ENABLE_FAILED".equals(state.errorCode)) {
                prompt = activity.getString(R.string.mm_reporter_adb_port_enable_failed);
            } else if ("ADB_SETTING_ENABLE_FAILED".equals(state.errorCode)) {
                prompt = activity.getString(R.string.mm_reporter_adb_setting_enable_failed);
            } else if ("ADB_PROPERTY_WRITE_FAILED".equals(state.errorCode)) {
                prompt = activity.getString(R.string.mm_reporter_adb_property_write_failed);
            } else {
                // Unrecognised codes fall back to a generic failure with state.message inserted.
                // Any action other than ENABLE, including null, picks the disable text.
                int base = "ENABLE".equals(state.action)
                        ? R.string.mm_reporter_enable_failed
                        : R.string.mm_reporter_disable_failed;
                prompt = activity.getString(base, state.message);
            }
        }
        Toast.makeText(activity, prompt, Toast.LENGTH_LONG).show();
        // Finish runs 1400 ms later rather than at once; FinishActivityLater calls finish when the
        // main handler runs it.
        activity.mainHandler.postDelayed(new FinishActivityLater(activity), 1400L);
    }
}
