/*
 * Pairs a voice command's text and pinyin with a callback so they can be sent together through a
 * Parcel. The callback travels as a strong binder. On the receiving side it is rebuilt as the
 * local object when one matches, otherwise as a proxy.
 */
package com.qualerix.security.glass3.sdk.base.data.offlineCmd.bean

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import listener.VoiceCallback

class VoiceAction(
    val text: String,
    val pinyin: String,
    val callback: VoiceCallback
) : Parcelable {
    /**
     * The two strings are read before the binder, mirroring writeToParcel. A missing binder throws
     * instead of producing an action without a callback.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        readCallback(parcel.readStrongBinder())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(pinyin)
        // Only the binder is written, so calls on the rebuilt callback are routed back to this
        // object.
        parcel.writeStrongBinder(callback.asBinder())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VoiceAction> {
        override fun createFromParcel(parcel: Parcel): VoiceAction = VoiceAction(parcel)
        override fun newArray(size: Int): Array<VoiceAction?> = arrayOfNulls(size)

        // Uses the local binder interface when in-process, otherwise wraps the binder in a proxy
        private fun readCallback(binder: IBinder?): VoiceCallback {
            val result = binder?.let {
                it.queryLocalInterface("com.qualerix.security.glass3.sdk.base.data.offlineCmd.listener.IVoiceCallback") as? VoiceCallback
                    ?: VoiceCallback.Stub.Proxy(it)
            }
            return result ?: throw IllegalArgumentException("IVoiceCallback 不能为null")
        }
    }
}
