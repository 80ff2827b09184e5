/*
 * Describes one tracked face box, with its frame's size, track id, score and frame id.
 */
package com.qualerix.security.sdk.base.common.outside

import android.graphics.Rect
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these properties.
 */
@Parcelize
@Keep
data class FaceTrack(
    // 图片宽度
    var frameWidth: Int,
    // 图片高度
    var frameHeight: Int,
    // 人脸跟踪框
    var rect: Rect,
    // 跟踪id
    var trackId: Long,
    // 得分
    var faceScore: Float,
    // 帧id
    var frameId: Long
) : Parcelable {
}
