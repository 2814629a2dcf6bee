/*
 * Pairs a booking with its charger details, parsed by Gson and passed as a Parcelable by
 * delegating to each nested type's own parcel code.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selviLix.android.api.v3.data.BoltCharger
import com.google.gson.annotations.SerializedName

@Keep
data class EarningsData(

    @SerializedName("booking")
    var booking: EarningsBooking,

    @SerializedName("chargerDetails")
    var chargerDetails: BoltCharger
) : Parcelable {

    /**
     * Nested objects are written inline with no type marker, booking first, so only code that
     * knows this order can read the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        booking.writeToParcel(parcel, flags)
        chargerDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EarningsData> {
        override fun createFromParcel(parcel: Parcel): EarningsData {
            // Reads with each type's CREATOR in the same booking-then-charger order that
            // writeToParcel used.
            return EarningsData(
                EarningsBooking.CREATOR.createFromParcel(parcel),
                BoltCharger.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EarningsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarningsData> = Creator()
    }
}
