/*
 * Parcels an edit to an existing vehicle. The write order is userVehicleId, vehicleId, nickname
 * and registrationNumber, then a 0/1 presence flag and the inline custom vehicle. The Parcel
 * constructor reads in this same order, so any change to one side must be made to the other.
 */
package com.valdevio.bolt.android.vehicle.data

import android.os.Parcel
import android.os.Parcelable

data class MyVehicleUpdateVehicleObject(
    val userVehicleId: String,
    val vehicleId: String,
    val nickname: String?,
    val registrationNumber: String?,
    val customVehicle: MyVehicleCustomVehicleObject?
) : Parcelable {
    /**
     * Both ids are asserted non-null. A parcel with null in either of the first two slots throws
     * instead of producing an object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        // presence flag written by writeToParcel, followed by the inline custom vehicle
        if (parcel.readInt() == 0) null else MyVehicleCustomVehicleObject.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(userVehicleId)
        writeString(vehicleId)
        writeString(nickname)
        writeString(registrationNumber)
        if(customVehicle == null)
            writeInt(0)
        else{
            writeInt(1)
            customVehicle.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyVehicleUpdateVehicleObject> {
        override fun createFromParcel(parcel: Parcel): MyVehicleUpdateVehicleObject =
            MyVehicleUpdateVehicleObject(parcel)

        override fun newArray(size: Int): Array<MyVehicleUpdateVehicleObject?> = arrayOfNulls(size)
    }
}
