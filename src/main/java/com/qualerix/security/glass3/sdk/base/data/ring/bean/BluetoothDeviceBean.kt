/*
 * Parcelable holder for a device name and address, both empty by default. The CREATOR rebuilds it
 * by reading the two strings in the same order that writeToParcel wrote them.
 */
package com.qualerix.security.glass3.sdk.base.data.ring.bean

import android.os.Parcel
import android.os.Parcelable

class BluetoothDeviceBean() : Parcelable {
    var deviceName:String
    var address:String

    // 构造方法（用于反序列化）
    constructor(parcel: Parcel) : this() {
        // This runs after init through this(), so these values replace the empty defaults. A null
        // read becomes an empty string.
        this.deviceName = parcel.readString()?:""
        this.address = parcel.readString()?:""
    }

    init {
        this.deviceName = ""
        this.address = ""
    }

    // 序列化方法
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceName)
        dest.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    // 反序列化生成器（必须实现 CREATOR）
    companion object CREATOR : Parcelable.Creator<BluetoothDeviceBean> {
        override fun createFromParcel(parcel: Parcel): BluetoothDeviceBean {
            return BluetoothDeviceBean(parcel)
        }
        override fun newArray(size: Int): Array<BluetoothDeviceBean?> {
            return arrayOfNulls(size)
        }

    }
}
