// Stands in for ML Kit's vision-common logger registry under its shrunk name: the lazy map of
// loggers, one per set of logging options.
package com.google.android.gms.internal.mlkit_vision_common;

import com.google.android.gms.internal.mlkit_common.LazyInstanceMap;

public final class ya {
    public static LazyInstanceMap a;
}
