// Stands in for androidx.core's ContextCompat: Api23Impl.getSystemService hands on to the Context.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static final class Api23Impl {
        public static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }
    }
}
