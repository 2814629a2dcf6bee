/*
 * Bundles the device's brand, model, API level and OS version into a Parcelable, written and read
 * in the same field order.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceMetaData(
    val brand: String,
    val model: String,
    val apiLevel: Int,
    val osVersion: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeInt(apiLevel)
        parcel.writeString(osVersion)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeviceMetaData> {
        /**
         * The !! reads require a non-null string in each text slot, and apiLevel sits between
         * model and osVersion in both methods.
         */
        override fun createFromParcel(parcel: Parcel): DeviceMetaData = DeviceMetaData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<DeviceMetaData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMetaData> = Creator()
    }
}
