/*
 * Holder that groups the activity, reporter, config and wireless ADB result so they can travel
 * together as one value. Each field is final and set once in the constructor; nothing here checks
 * for null, so callers must pass usable objects.
 */
package app.melvitra.ui;

import app.wifi.WirelessAdbConfig;

import com.qualerix.glass.melvitra.MelviTraActivity;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbController;
import com.qualerix.glass.melvitra.wirelessadb.WirelessAdbReporter;

public final class WirelessAdbContext {
    public final MelviTraActivity activity;
    public final WirelessAdbReporter reporter;
    public final WirelessAdbConfig config;
    public final WirelessAdbController.WirelessAdbResult state;

    public WirelessAdbContext(MelviTraActivity activity, WirelessAdbReporter reporter,
                       WirelessAdbConfig config, WirelessAdbController.WirelessAdbResult state) {
        this.activity = activity;
        this.reporter = reporter;
        this.config = config;
        this.state = state;
    }
}
