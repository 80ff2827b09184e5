/*
 * Pairs a plate track with a GlassServiceClient; unlike LPRTrack, it is not Parcelable.
 */
package com.qualerix.security.sdk.base.common.outside

import androidx.annotation.Keep

import com.qualerix.glass.melvitra.GlassServiceClient

@Keep
data class LPRIdentifyInfo(
    // 车牌跟踪信息
    var lprTrack: LPRTrack,

    // 车牌查询信息
    var personCheckInfo: GlassServiceClient
)
