/*
 * Lists the supported mini-app types, each with a string key and a display name, as a Parcelize
 * enum. The key does not always follow the constant name: AI_CHAT's key is "safetyInspection" and
 * AI_INSPECTION's key is "aiIndustry". Code that looks up a type by key must therefore compare
 * appKey, not name.
 */
package com.qualerix.security.glass3.sdk.base.data.device.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 支持的小程序类型
 *
 * @param appKey 小程序的唯一标识
 * @param appName 小程序名称
 */
@Keep
@Parcelize
enum class GlassAppType(val appKey: String, val appName: String) : Parcelable {
    /**
     * 远程协作
     */
    XPERT("xpert", "远程协作"),

    /**
     * AI工作助手
     */
    AI_WORK_ASSISTANT("aiAssistant", "AI工作助手"),

    /**
     * AI问答
     */
    AI_CHAT(appKey = "safetyInspection", appName = "AI问答"),


    /**
     * Ai 巡检
     */
    AI_INSPECTION(appKey = "aiIndustry", appName = "AI巡检"),

    /**
     * 离线人脸
     */
    OFFLINE_FACE(appKey = "offlineFace", appName = "离线人脸"),

    /**
     * 离线车牌
     */
    OFFLINE_PLATE(appKey = "lprDetection", appName = "离线车牌"),

    /**
     * 拍照
     */
    TAKE_PHOTO(appKey = "takephoto", appName = "拍照"),

    /**
     * AI识别
     */
    HG_IDENTIFICATION(appKey = "identification", appName = "AI识别");

    /**
     * The companion object has no members, but it lets companion extension functions be called as
     * GlassAppType.xxx.
     */
    companion object
}
