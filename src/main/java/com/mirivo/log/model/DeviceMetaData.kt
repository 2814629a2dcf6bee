/*
 * Holds a device's brand, model, numeric version and release string and makes them a Parcelable,
 * writing the four fields and reading them back in the same order.
 */
package com.mirivo.log.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceMetaData(
    val brand: String,
    val model: String,
    val version: Int,
    val versionRelease: String
 ) : Parcelable {

     override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeInt(version)
        parcel.writeString(versionRelease)
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMetaData> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceMetaData> {
        override fun createFromParcel(parcel: Parcel): DeviceMetaData {
            // Reads follow writeToParcel's order exactly; a null string in the parcel fails the
            // not-null assertion.
            return DeviceMetaData(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<DeviceMetaData?> = arrayOfNulls(size)
    }
}
