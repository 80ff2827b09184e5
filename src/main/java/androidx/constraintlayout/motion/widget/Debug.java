/*
 * Static helpers that turn the current call site and resource ids into short debug strings. The
 * location helpers read the stack frame one level above themselves. The name helpers ask the
 * resources for an entry name and fall back to a marker string when the id is -1 or the lookup
 * throws.
 */
package androidx.constraintlayout.motion.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

@SuppressLint({"LogConditional"})
public final class Debug {

    public static String getLocation() {
        // Index 0 is this method itself, so index 1 is its caller; the result reads like
        // .(Foo.java:42) bar().
        StackTraceElement caller = (new Throwable()).getStackTrace()[1];
        String callerLocation =
                ".("
                        + caller.getFileName()
                        + ":"
                        + caller.getLineNumber()
                        + ") "
                        + caller.getMethodName()
                        + "()";
        return callerLocation;
    }

    public static String getLoc() {
        StackTraceElement caller = (new Throwable()).getStackTrace()[1];
        String callerLocation =
                ".(" + caller.getFileName() + ":" + caller.getLineNumber() + ")";
        return callerLocation;
    }

    public static String getName(Context context, int resourceId) {
        try {
            String name = "UNKNOWN";
            if (resourceId != -1) {
                name = context.getResources().getResourceEntryName(resourceId);
            }
            return name;
        } catch (Exception e) {
            // A failed lookup gives a question mark and the id, e.g. ?12 for id 12.
            return "?" + resourceId;
        }
    }

    public static String getName(View view) {
        try {
            return view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "UNKNOWN";
        }
    }

    public static String getState(int id, MotionLayout motionLayout) {
        if (id == -1) {
            return "UNDEFINED";
        }
        Context ctx = motionLayout.getContext();
        // Unlike both getName methods, this lookup is not wrapped in a try block, so an unknown id
        // throws to the caller.
        String name = ctx.getResources().getResourceEntryName(id);
        return name;
    }
}
