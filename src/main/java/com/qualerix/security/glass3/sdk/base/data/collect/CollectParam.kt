/*
 * Carries a track id, a frame id and the face and IQA scores as a Parcelize-generated Parcelable.
 */
package com.qualerix.security.glass3.sdk.base.data.collect

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CollectParam(
    var trackId: String,
    var frameId: String,
    var faceScore: Float,
    var iqaScore: Float) : Parcelable
