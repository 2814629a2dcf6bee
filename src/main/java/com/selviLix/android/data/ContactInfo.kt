/*
 * Carries a beneficiary's name, phone, email and postal address between Android components by
 * flattening it into a Parcel. writeToParcel writes the eight strings in constructor order, and
 * CREATOR reads them back in that same order, so the two lists must change together.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class ContactInfo(
    var beneficiaryName: String,
    var beneficiaryPhone: String,
    var beneficiaryEmail: String,
    var address1: String,
    var address2: String,
    var city: String,
    var state: String,
    var pinCode: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfo> = object :
            Parcelable.Creator<ContactInfo> {
            override fun createFromParcel(parcel: Parcel): ContactInfo {
                // Every readString is forced non-null with !!, so a parcel holding a null string
                // fails with a NullPointerException instead of building the object.
                return ContactInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ContactInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Write order must equal the read order in createFromParcel; swapping two writes would
        // silently put, for example, city into state.
        parcel.writeString(beneficiaryName)
        parcel.writeString(beneficiaryPhone)
        parcel.writeString(beneficiaryEmail)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(pinCode)

    }

}
