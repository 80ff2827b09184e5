/*
 * Parcelable record of an environment type, client ids and an optional EnvInfo.
 */
package com.qualerix.security.sdk.base.common.outside

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class CompanionAppInfo(
    var envType: String = "",
    var clientIds: ArrayList<String> = arrayListOf(),
    var envInfo: EnvInfo? = null
) : Parcelable {

    /**
     * Uses envInfo if it has content, otherwise one built from envType, and returns it normalized.
     * Returns null when neither has content.
     */
    fun resolveEnv(): EnvInfo? {
        envInfo?.takeIf { it.hasContent() }?.normalized()?.let { return it }
        return EnvInfo(envType).takeIf { it.hasContent() }?.normalized()
    }
}
