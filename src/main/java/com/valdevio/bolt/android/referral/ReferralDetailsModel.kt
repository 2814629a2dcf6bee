/*
 * Holds the Gson-mapped reply for referral details (code, bonus, invite text, steps and totals)
 * and lets the data part pass between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the six fields in the same order, because a Parcel stores no
 * field names.
 */
package com.valdevio.bolt.android.referral

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ReferralDetailsModel(
    @SerializedName("data")
    val data: ReferralDetailsData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {
    data class ReferralDetailsData(
        @SerializedName("code")
        val code: String?,
        @SerializedName("bonusAmount")
        val bonusAmount: String?,
        @SerializedName("inviteMsg")
        val inviteMsg: String?,
        @SerializedName("howItWorksMsg")
        val howItWorksMsg: List<String>?,
        @SerializedName("totalEarnings")
        val totalEarnings: String?,
        @SerializedName("totalReferrals")
        val totalReferrals: String?
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering either side
         * shifts every later value into the wrong property.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(code)
            parcel.writeString(bonusAmount)
            parcel.writeString(inviteMsg)
            // Written as a string list so that createStringArrayList can read it back; a null list
            // reads back as null.
            parcel.writeStringList(howItWorksMsg)
            parcel.writeString(totalEarnings)
            parcel.writeString(totalReferrals)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ReferralDetailsData> {
            override fun createFromParcel(parcel: Parcel): ReferralDetailsData {
                return ReferralDetailsData(parcel)
            }

            override fun newArray(size: Int): Array<ReferralDetailsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
