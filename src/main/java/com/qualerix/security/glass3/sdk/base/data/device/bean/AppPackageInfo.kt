package com.qualerix.security.glass3.sdk.base.data.device.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 应用包信息
 */
@Parcelize
data class AppPackageInfo(
    /** 包名 */
    val packageName: String,
    /** 版本名 */
    val versionName: String,
    /** 版本号 */
    val versionCode: Long,
    /** 应用名称 */
    val appName: String,
    /** 首次安装时间 */
    val firstInstallTime: Long,
    /** 最后更新时间 */
    val lastUpdateTime: Long
) : Parcelable
