/*
 * Describes one detected face with its frame size, bounding rectangle, track and frame ids, and
 * two scores. The Parcelize plugin generates its parcelling.
 */
package com.qualerix.security.glass3.sdk.base.data.recog.offline.bean

import android.graphics.Rect
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class FaceModel(
    var  frameWidth: Int,
    var  frameHeight: Int,
    var  rect: Rect,
    var  trackId: Long,
    var  faceScore: Float,
    var  iqaScore: Float,
    var  frameId: Long

) : Parcelable
