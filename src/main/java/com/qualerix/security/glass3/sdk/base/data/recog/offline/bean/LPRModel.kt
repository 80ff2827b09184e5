/*
 * Holds one plate result with its frame size, rectangle, score, plate number and colour. The
 * Parcelize plugin generates its parcelling.
 */
package com.qualerix.security.glass3.sdk.base.data.recog.offline.bean

import android.graphics.Rect
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class LPRModel(
    var  frameWidth: Int,
    var  frameHeight: Int,
    var  rect: Rect,
    var  score: Float,
    var  plateNo: String,
    var  color: String,
) : Parcelable
