package com.qualerix.security.sdk.base.common.filedownload

import androidx.annotation.Keep

/**
 * 下载文件Bean
 */
@Keep
data class AppDownloadInfo(
    var id: String? = null,
    var appName: String? = null,
    var fileUrl: String? = null,
    var fileMd5: String? = null,
    var appDescription: String? = null
)
