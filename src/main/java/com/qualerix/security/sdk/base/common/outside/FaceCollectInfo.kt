/*
 * Parcelable pair of faceScore and iqaScore; neither has a default, so callers must supply both.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FaceCollectInfo(
    val faceScore: Float,
    val iqaScore: Float,
) : Parcelable
