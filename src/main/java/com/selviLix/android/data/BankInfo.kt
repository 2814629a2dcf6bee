/*
 * Holds one bank account's number, bank name, optional nickname and IFSC, and can be passed
 * between Android components as a Parcelable. Its parcel constructor and writeToParcel must keep
 * the same field order.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(
    var accountNumber: String,
    var bankName: String,
    var accountNickName: String?,
    var ifsc: String
) : Parcelable {
    /**
     * Reads the fields back in the order writeToParcel writes them. Only the nickname may be null;
     * a null in any other slot throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(bankName)
        parcel.writeString(accountNickName)
        parcel.writeString(ifsc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankInfo> {
        override fun createFromParcel(parcel: Parcel): BankInfo {
            return BankInfo(parcel)
        }

        override fun newArray(size: Int): Array<BankInfo?> {
            return arrayOfNulls(size)
        }
    }
}
