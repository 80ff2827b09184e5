package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 车牌信息
 */
@Parcelize
@Keep
data class LprCollectInfo(
    val score: String,
    val plateNo: String,
    val color: String
) : Parcelable {
}
