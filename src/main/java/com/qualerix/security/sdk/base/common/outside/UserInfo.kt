/*
 * Mutable Parcelable holding an id, a user name and a token that defaults to empty.
 */
package com.qualerix.security.sdk.base.common.outside

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class UserInfo(
  var id: String,
  var userName: String,
  var userToken: String = ""
): Parcelable
