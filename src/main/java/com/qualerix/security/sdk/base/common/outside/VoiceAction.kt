/*
 * Immutable Parcelable pair of strings, both defaulting to empty, so VoiceAction() builds a blank
 * instance.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@Suppress("ArrayInDataClass")
data class VoiceAction(
  val text: String = "",
  val pinyin: String = ""
) : Parcelable
