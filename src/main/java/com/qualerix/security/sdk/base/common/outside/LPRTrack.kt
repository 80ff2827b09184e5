/*
 * Describes one tracked licence plate: its box in a frame of the given size, score, plate number
 * and colour text.
 */
package com.qualerix.security.sdk.base.common.outside

import android.graphics.Rect
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class LPRTrack(
    // 图片宽度
    var frameWidth: Int,
    // 图片高度
    var frameHeight: Int,
    // 车牌跟踪框
    var rect: Rect,
    // 得分
    var score: Float,
    // 车牌号
    var plateNo: String,
    // 车牌颜色
    var color: String
) : Parcelable {
}
