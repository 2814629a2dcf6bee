/*
 * Carries one compatible vehicle's _id and model through an Android Parcel. The parcel holds no
 * field names, so writeToParcel and the private parcel constructor must use the same field order.
 */
package com.valdevio.bolt.android.user.data

import android.os.Parcel
import android.os.Parcelable

data class CompatibleVehicleModel(
    val _id: String,
    val model: String,
) : Parcelable {
    /**
     * Reads the two strings back in the order writeToParcel wrote them. A null string in the
     * parcel makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(model)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompatibleVehicleModel> {
        override fun createFromParcel(parcel: Parcel): CompatibleVehicleModel {
            return CompatibleVehicleModel(parcel)
        }

        override fun newArray(size: Int): Array<CompatibleVehicleModel?> {
            return arrayOfNulls(size)
        }
    }
}
