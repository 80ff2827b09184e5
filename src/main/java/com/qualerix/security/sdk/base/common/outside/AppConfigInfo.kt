/*
 * Parcelable entry for an app's key, name and order index, shown unless isHide is set.
 */
package com.qualerix.security.sdk.base.common.outside

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class AppConfigInfo(
    val appKey: String,
    val appName: String,
    val orderIndex: Int,
    val isHide: Boolean = false
) : Parcelable
