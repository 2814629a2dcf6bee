/*
 * Wraps an optional model name as a Parcelable. The add and update objects nest it inline by
 * calling its writeToParcel and CREATOR directly after their presence flag.
 */
package com.valdevio.bolt.android.vehicle.data

import android.os.Parcel
import android.os.Parcelable

data class MyVehicleCustomVehicleObject(
    val model: String?
) : Parcelable {
    /**
     * Reads the single string that writeToParcel wrote, so a null model survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(model)
    }

    companion object CREATOR : Parcelable.Creator<MyVehicleCustomVehicleObject> {
        override fun createFromParcel(parcel: Parcel): MyVehicleCustomVehicleObject =
            MyVehicleCustomVehicleObject(parcel)

        override fun newArray(size: Int): Array<MyVehicleCustomVehicleObject?> = arrayOfNulls(size)
    }
}
