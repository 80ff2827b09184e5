package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 人员信息
 */
@Parcelize
@Keep
data class PersonnelInfo(
    val personIdCard: String,
    val personName: String,
    val picUrl: String,
    val bz: String?,
    val gkdjmc: String?,
    val hjd: String?,
    val hjdxz: String?,
    val lgsymc: String?,
    val personAddr: String?,
    val rylbmc: String?,
    val sslbmc: String?
) : Parcelable {
}
