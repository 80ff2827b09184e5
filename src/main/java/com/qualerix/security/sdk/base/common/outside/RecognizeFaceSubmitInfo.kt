/*
 * Immutable Parcelable record of seven string fields, three of them nullable, which Parcelize
 * writes and reads back in declaration order.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Suppress("ArrayInDataClass")
data class RecognizeFaceSubmitInfo(
    val libId: String,
    val similarity: String,
    val recognitionPersonCard: String?,
    val recognitionPersonName: String?,
    val libModel: String,
    val checkType: String?,
    val imageBase64: String,
) : Parcelable
