// Stand-in for com.blankj.utilcode.util.Utils (AndroidUtilCode): only getApp(), the running Application.
package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;

public final class Utils {
    /** The application of this process, as the framework's ActivityThread holds it. */
    public static Application getApp() {
        return ActivityThread.currentApplication();
    }
}
