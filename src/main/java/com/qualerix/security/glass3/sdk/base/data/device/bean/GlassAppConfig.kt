/*
 * A Parcelable config holding two optional lists, one of built-in app types and one of third-party
 * apps.
 */
package com.qualerix.security.glass3.sdk.base.data.device.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 眼镜配置信息
 */
@Keep
@Parcelize
data class GlassAppConfig(val appList: List<GlassAppType>? = null,val thirdApps: List<ThirdPartyApp>? = null): Parcelable {
    /**
     * Appends each element's own toString with no separator, and a null list adds nothing, so an
     * empty config prints GlassAppConfig().
     */
    override fun toString(): String {
        val sb = StringBuilder()
        appList?.forEach {
            sb.append(it)
        }

        thirdApps?.forEach {
            sb.append(it)
        }
        return "GlassAppConfig($sb)"
    }
}
