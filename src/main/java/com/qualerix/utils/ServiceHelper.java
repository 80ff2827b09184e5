/*
 * Starts a service of the given class through the application context, setting that class as the
 * explicit component of the intent.
 */
package com.qualerix.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.b_2;

@Keep
public class ServiceHelper {
    public ServiceHelper() {
    }

    public static void startService(Context context, Class cls) {
        startService(context, cls, new Intent());
    }

    public static void startService(Context context, Class cls, Intent intent) {
        intent.setComponent(new ComponentName(context.getApplicationContext(), cls));
        // From API 26 on, the start goes through b_2.r; older versions call startService directly.
        if (Build.VERSION.SDK_INT >= 26) {
            b_2.r(context.getApplicationContext(), intent);
        } else {
            context.getApplicationContext().startService(intent);
        }
    }
}
