/*
 * Carries a payment meta id and user id as a Parcelable, so a delete request can pass between
 * Android components in a Bundle or Intent.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentDeleteObj(var paymentMetaId: String, var userId: String) : Parcelable {
    /**
     * Reads both strings in the order writeToParcel writes them, and throws NullPointerException
     * if either comes back null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMetaId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentDeleteObj> {
        override fun createFromParcel(parcel: Parcel): PaymentDeleteObj {
            return PaymentDeleteObj(parcel)
        }

        override fun newArray(size: Int): Array<PaymentDeleteObj?> {
            return arrayOfNulls(size)
        }
    }


}
