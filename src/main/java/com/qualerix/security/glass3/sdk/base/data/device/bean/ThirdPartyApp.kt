/*
 * Identifies a third-party app by its package name, with an optional display name, as a
 * Parcelable.
 */
package com.qualerix.security.glass3.sdk.base.data.device.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ThirdPartyApp(val packageName: String, val appName: String? = null):Parcelable {
}
