/*
 * Carries these settings as one Parcelable value that can be passed between Android components;
 * every field has a default, so Config() gives version 1, empty strings and lists, adb -1 and a
 * null bootupApp.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Config(
    val configVersion: Int = 1,
    val envType: String = "",
    val title: String = "",
    val showToHide: ArrayList<String> = arrayListOf(),
    val hideToShow: ArrayList<String> = arrayListOf(),
    val voiceAction: ArrayList<VoiceAction> = arrayListOf(),
    val adb: Int = -1,
    val showToHideApps: ArrayList<AppConfigInfo> = arrayListOf(),
    val hideToShowApps: ArrayList<AppConfigInfo> = arrayListOf(),
    val thirdApps: ArrayList<AppConfigInfo> = arrayListOf(),
    val bootupApp: AppConfigInfo? = null,
) : Parcelable
