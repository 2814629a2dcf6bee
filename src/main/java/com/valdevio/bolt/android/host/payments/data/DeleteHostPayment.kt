/*
 * Bundles a payment meta id and a user id into a Parcelable so the pair can travel between Android
 * components.
 */
package com.valdevio.bolt.android.host.payments.data

import android.os.Parcel
import android.os.Parcelable

data class DeleteHostPayment(
    val paymentMetaId: String,
    val userId: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMetaId)
        dest.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeleteHostPayment> {
        /**
         * Reads the two strings back in the order writeToParcel wrote them, with paymentMetaId
         * first and userId second.
         */
        override fun createFromParcel(parcel: Parcel): DeleteHostPayment {
            return DeleteHostPayment(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeleteHostPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeleteHostPayment> = Creator()
    }
}
