/*
 * Holds one coupon that Gson parses from the JSON keys named in each @SerializedName, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes the ten fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so the two
 * lists must change together.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Coupon(

    @SerializedName("discountPercent")
    val discountPercent: Float,

    @SerializedName("name")
    val name: String,

    @SerializedName("updatedAt")
    val updatedAt: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("availedOn")
    val availedOn: String,

    @SerializedName("validTill")
    val validTill: String,

    @SerializedName("validFrom")
    val validFrom: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("discountAmount")
    val discountAmount: Float,
    ) : Parcelable {

    /**
     * Two floats bracket eight strings. Reordering any write without mirroring it in
     * createFromParcel shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(discountPercent)
        parcel.writeString(name)
        parcel.writeString(updatedAt)
        parcel.writeString(description)
        parcel.writeString(availedOn)
        parcel.writeString(validTill)
        parcel.writeString(validFrom)
        parcel.writeString(id)
        parcel.writeString(createdAt)
        parcel.writeFloat(discountAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Each !! throws if a null string sits in that slot, so a parcel carrying a null text
            // field cannot be read back.
            return Coupon(
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }
}
