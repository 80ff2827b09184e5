package com.qualerix.security.glass3.sdk.base.data.media

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** What LocalQrScanner asks of the media server's NV21 camera export. */
@Keep
@Parcelize
data class CameraShareConfig(
    var width: Int,
    var height: Int,
    var fps: Int,
    var enableMix: Boolean,
    var zoomLevel: Int,
    var eis: Boolean) : Parcelable
