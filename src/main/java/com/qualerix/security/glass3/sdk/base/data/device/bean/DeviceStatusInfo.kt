/*
 * Holds a device status snapshot (OS, CPU and device ids, charging and power level, brightness,
 * volume and the glass ring Bluetooth link) and passes it between processes with a hand-written
 * Parcelable. A Parcel holds no field names, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order and with the same types. Android calls CREATOR to
 * rebuild instances on the receiving side.
 */
package com.qualerix.security.glass3.sdk.base.data.device.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 设备状态信息
 */
class DeviceStatusInfo() : Parcelable {
    var version: String = ""
    var osType: String = ""
    var cpuType: String = ""
    var deviceId: String = ""
    var deviceTypeId: String = ""
    /**
     * These defaults apply only to the no-arg constructor, because the Parcel constructor
     * overwrites every field.
     */
    var maxBrightness: Int = 255
    var curVolume: Int = 8
    var maxVolume: Int = 15
    var glassRingBluetoothDeviceName: String = ""
    var isCharge: Boolean = false
    var powerValue: Int = 0
    var brightness: Int = 0
    var isAutoBrightness: Boolean = false
    var glassRingConnected: Boolean = false

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order,
     * since maxBrightness comes after brightness. A null string from the parcel becomes "" so that
     * the fields stay non-null.
     */
    constructor(parcel: Parcel) : this() {
        version = parcel.readString() ?: ""
        osType = parcel.readString() ?: ""
        cpuType = parcel.readString() ?: ""
        deviceId = parcel.readString() ?: ""
        deviceTypeId = parcel.readString() ?: ""
        // Each boolean is stored as one byte, and any non-zero byte reads back as true.
        isCharge = parcel.readByte() != 0.toByte()
        powerValue = parcel.readInt()
        brightness = parcel.readInt()
        maxBrightness = parcel.readInt()
        isAutoBrightness = parcel.readByte() != 0.toByte()
        curVolume = parcel.readInt()
        maxVolume = parcel.readInt()
        glassRingConnected = parcel.readByte() != 0.toByte()
        glassRingBluetoothDeviceName = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor,
     * or every field after it is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(osType)
        parcel.writeString(cpuType)
        parcel.writeString(deviceId)
        parcel.writeString(deviceTypeId)
        parcel.writeByte(if (isCharge) 1 else 0)
        parcel.writeInt(powerValue)
        parcel.writeInt(brightness)
        parcel.writeInt(maxBrightness)
        parcel.writeByte(if (isAutoBrightness) 1 else 0)
        parcel.writeInt(curVolume)
        parcel.writeInt(maxVolume)
        parcel.writeByte(if (glassRingConnected) 1 else 0)
        parcel.writeString(glassRingBluetoothDeviceName)
    }

    companion object CREATOR : Parcelable.Creator<DeviceStatusInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceStatusInfo {
            return DeviceStatusInfo(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<DeviceStatusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
