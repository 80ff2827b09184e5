/*
 * Implements MirrorStatusWaiter.MirrorSession by carrying the activity, reporter, config and
 * wireless ADB result in final fields set by the constructor. It declares no methods of its own
 * and holds the same four values as WirelessAdbContext; nothing here checks them for null.
 */
package app.melvitra.ui;

import app.wifi.WirelessAdbConfig;

import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.wirelessadb.MirrorStatusWaiter;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbController;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbReporter;

public final class WirelessAdbListener implements MirrorStatusWaiter.MirrorSession {
    public final MelviTraActivity activity;
    public final WirelessAdbReporter reporter;
    public final WirelessAdbConfig config;
    public final WirelessAdbController.WirelessAdbResult state;

    public WirelessAdbListener(MelviTraActivity activity, WirelessAdbReporter reporter,
                        WirelessAdbConfig config, WirelessAdbController.WirelessAdbResult state) {
        this.activity = activity;
        this.reporter = reporter;
        this.config = config;
        this.state = state;
    }
}
