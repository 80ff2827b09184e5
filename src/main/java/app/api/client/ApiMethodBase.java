/*
 * Base for API call descriptions that carry the features a call needs, a version, and whether
 * those features are required. The nested `Builder` gathers the executor and options. `build()`
 * rejects a missing executor with `IllegalArgumentException`.
 */
package app.api.client;

import com.google.android.gms.common.Feature;

public abstract class ApiMethodBase<A, ResultT> {
    public final Feature[] features;
    public final int featureVersion;
    public final boolean featuresRequired;

    public static final class Builder<A, ResultT> {
        public ApiExecutor executor;
        public Feature[] features;
        /**
         * Defaults: auto-resolve is on and the version is 0 unless set.
         */
        public boolean autoResolve = true;
        public int version = 0;

        public final BuiltApiMethod build() {
            com.google.android.gms.common.internal.Preconditions.checkArgument("execute parameter required", this.executor != null);
            return new BuiltApiMethod(this, this.features, this.autoResolve, this.version);
        }
    }

    public ApiMethodBase(Feature[] featureArr, boolean required, int version) {
        this.features = featureArr;
        // `required` is forced to false when no feature array is given.
        this.featuresRequired = featureArr != null && required;
        this.featureVersion = version;
    }
}
