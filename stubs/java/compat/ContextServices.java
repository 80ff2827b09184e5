// Stands in for androidx.core's ContextCompat: Lookup.getSystemService hands on to the Context;
// lock is its shared lock.
package compat;

import android.content.Context;

public final class ContextServices {
    public static final Object lock = new Object();

    public static final class Lookup {
        public static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return context.getSystemService(serviceClass);
        }
    }
}
