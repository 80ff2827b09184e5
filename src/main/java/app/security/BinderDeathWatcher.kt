/*
 * On remote binder death, logs a rebind-needed warning and calls reset on the owning
 * SecurityServiceClient.
 */
package app.security

import android.os.IBinder
import android.util.Log
import kotlin.reflect.SdkLogger

class BinderDeathWatcher(val owner: SecurityServiceClient) : IBinder.DeathRecipient {
    override fun binderDied() {
        SdkLogger.log(Log.WARN, "SecurityServiceClient", "服务端进程死亡，需要重新绑定服务")
        owner.reset()
    }
}
