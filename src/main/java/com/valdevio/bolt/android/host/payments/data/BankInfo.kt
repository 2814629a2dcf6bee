/*
 * Carries a beneficiary's bank account details between Android components as a Parcelable, written
 * and read back as five strings in a fixed order.
 */
package com.valdevio.bolt.android.host.payments.data

import android.os.Parcel
import android.os.Parcelable

data class BankInfo(

	val accountHolder: String,
	val accountNumber: String,
	val bankName: String,
	val accountNickName: String?,
	val ifsc: String

) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(accountHolder)
			writeString(accountNumber)
			writeString(bankName)
			writeString(accountNickName)
			writeString(ifsc)
		}
	}

	class Creator : Parcelable.Creator<BankInfo> {
		override fun createFromParcel(parcel: Parcel): BankInfo {
			// Only the nickname may come back null; a null read for any other field throws at its
			// !! operator.
			return BankInfo(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<BankInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<BankInfo> = Creator()
	}
}
