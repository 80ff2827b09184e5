// Stand-in for AndroidUtilCode's shrunk service helper b_2: r(context, intent) starts a foreground service.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.Intent;

public final class b_2 {
    public static void r(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
