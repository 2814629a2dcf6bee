/*
 * Holds the Gson-mapped reply to adding a referral code; its inner data class also round-trips the
 * nullable code through an Android Parcel.
 */
package com.valdevio.bolt.android.referral

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReferralAddModel(
    @SerializedName("data")
    val data: ReferralAddData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    data class ReferralAddData(
        @SerializedName("code")
        val code: String?
    ) : Parcelable {
        /**
         * Reads back the one string that writeToParcel writes, so a null code comes back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses this CREATOR companion to rebuild instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ReferralAddData> {
            override fun createFromParcel(parcel: Parcel): ReferralAddData {
                return ReferralAddData(parcel)
            }

            override fun newArray(size: Int): Array<ReferralAddData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
