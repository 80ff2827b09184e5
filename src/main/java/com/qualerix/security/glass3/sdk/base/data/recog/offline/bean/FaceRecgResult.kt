/*
 * Adds a recognition score and label to a FaceModel. Fields that are left out default to zero or
 * empty.
 */
package com.qualerix.security.glass3.sdk.base.data.recog.offline.bean

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class FaceRecgResult(
    var faceModel: FaceModel,
    var trackId: Long = 0,
    var regScore: Float = 0F,
    val label: String = ""
) : Parcelable
