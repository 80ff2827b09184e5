// Stands in for Play services' task API call made by its builder: the features, auto-resolve flag
// and version.
package app.api.client;

import com.google.android.gms.common.Feature;

public final class BuiltApiMethod extends ApiMethodBase {
    public BuiltApiMethod(ApiMethodBase.Builder builder, Feature[] features, boolean autoResolve, int version) {
        // The builder is dropped here, so the method has no call body; Play services keeps it to
        // run the call.
        super(features, autoResolve, version);
    }
}
