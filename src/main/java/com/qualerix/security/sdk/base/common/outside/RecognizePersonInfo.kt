/*
 * Immutable Parcelable record of five strings; only type may be null, and the other four must be
 * non-null when built.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Suppress("ArrayInDataClass")
@Parcelize
data class RecognizePersonInfo(
    val cardno: String,
    val name: String,
    val serviceProvider: String,
    val similarity: String,
    val type: String?
): Parcelable
