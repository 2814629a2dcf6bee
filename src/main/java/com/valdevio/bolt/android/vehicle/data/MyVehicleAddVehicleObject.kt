/*
 * Carries the fields for adding a vehicle between Android components as a Parcel. writeToParcel
 * writes vehicleId, nickname and registrationNumber in that order, then an int flag of 0 or 1,
 * followed by the custom vehicle's own fields inline when the flag is 1. The Parcel constructor
 * reads them back in exactly this order.
 */
package com.valdevio.bolt.android.vehicle.data

import android.os.Parcel
import android.os.Parcelable

data class MyVehicleAddVehicleObject(
    val vehicleId: String,
    val nickname: String?,
    val registrationNumber: String?,
    val customVehicle: MyVehicleCustomVehicleObject?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order field for field. vehicleId is asserted non-null, so
     * a parcel holding null in that slot throws instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // presence flag written by writeToParcel, followed by the inline custom vehicle
        if (parcel.readInt() == 0) null else MyVehicleCustomVehicleObject.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(vehicleId)
        writeString(nickname)
        writeString(registrationNumber)
        if(customVehicle == null)
            writeInt(0)
        else{
            writeInt(1)
            // Writes the model string straight into this same parcel, right where the nested
            // CREATOR reads it back.
            customVehicle.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyVehicleAddVehicleObject> {
        override fun createFromParcel(parcel: Parcel): MyVehicleAddVehicleObject =
            MyVehicleAddVehicleObject(parcel)

        override fun newArray(size: Int): Array<MyVehicleAddVehicleObject?> = arrayOfNulls(size)
    }
}
