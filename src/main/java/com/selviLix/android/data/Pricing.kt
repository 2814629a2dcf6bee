/*
 * Holds the pricing of a charger: minimum payable amount, base amount, hourly charge, per-kWh cost
 * and the accepted payment modes. Gson fills it from JSON through the SerializedName keys; the
 * JSON key acceptedPaymentModes maps to the property modes. It is Parcelable, so it can be passed
 * between components.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pricing(@SerializedName("minimumPayableAmount")
                   var minimumPayableAmount: Float,
                   @SerializedName("baseAmount")
                    var baseAmount: Float,
                   @SerializedName("chargePerHour")
                   var chargePerHour: Float,
                   @SerializedName("acceptedPaymentModes")
                    var modes: List<String>,
                   @SerializedName("costPerkWh")
                   val costPerkWh: Float) : Parcelable {

    /**
     * The read order must match writeToParcel exactly: three floats, the string list, then
     * costPerkWh. Reordering either side shifts every later value. The call throws
     * NullPointerException if the list was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.createStringArrayList()!!,
        parcel.readFloat()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(minimumPayableAmount)
        parcel.writeFloat(baseAmount)
        parcel.writeFloat(chargePerHour)
        parcel.writeStringList(modes)
        parcel.writeFloat(costPerkWh)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pricing> {
        override fun createFromParcel(parcel: Parcel): Pricing {
            return Pricing(parcel)
        }

        override fun newArray(size: Int): Array<Pricing?> {
            return arrayOfNulls(size)
        }
    }
}
