/*
 * Parcelable value carrying a track id and a frame id between Android components.
 */
package com.qualerix.security.glass3.sdk.base.data.recog.online.bean

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class FaceRecognizeParam(
    var trackId: String,
    var frameId: String
)  : Parcelable
