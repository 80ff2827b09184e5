/*
 * Carries one notification's package, app name, title, body and send time through an Android
 * Parcel, so it can be passed between processes. writeToParcel and the Parcel constructor move the
 * fields in the same fixed order.
 */
package com.qualerix.security.glass3.sdk.base.data.notification.bean

import android.os.Parcel
import android.os.Parcelable

data class NotificationMessage(
    /**包名**/
    val pkg: String,
    /**app名**/
    val appName: String,
    /**标题内容**/
    val titleValue: String,
    /**消息内容**/
    val msgValue: String,
    /**消息发出时间**/
    val msgTime: Long
) : Parcelable {
    /**
     * If the parcel holds a null string, that field becomes an empty string. The long is read last
     * because it was written last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong()
    )

    /**
     * This order must match the constructor's read order. If either side is reordered alone, the
     * fields are read into the wrong places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pkg)
        parcel.writeString(appName)
        parcel.writeString(titleValue)
        parcel.writeString(msgValue)
        parcel.writeLong(msgTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel): NotificationMessage {
            return NotificationMessage(parcel)
        }

        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}
