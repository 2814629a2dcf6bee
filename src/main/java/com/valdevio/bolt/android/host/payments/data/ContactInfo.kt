/*
 * Carries a beneficiary's name, phone, email and postal address between Android components as a
 * Parcelable, written and read back as eight strings.
 */
package com.valdevio.bolt.android.host.payments.data

import android.os.Parcel
import android.os.Parcelable

data class ContactInfo(

	val beneficiaryName: String,
	val beneficiaryPhone: String,
	val beneficiaryEmail: String,
	val address1: String,
	val address2: String,
	val city: String,
	val state: String,
	val pinCode: String

) : Parcelable {
	override fun describeContents() = 0

	/**
	 * This field order is the Parcel layout: createFromParcel reads the same eight strings in this
	 * exact sequence, so reordering, adding or removing a field must be done in both places.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(beneficiaryName)
			writeString(beneficiaryPhone)
			writeString(beneficiaryEmail)
			writeString(address1)
			writeString(address2)
			writeString(city)
			writeString(state)
			writeString(pinCode)
		}
	}

	class Creator : Parcelable.Creator<ContactInfo> {

		override fun createFromParcel(parcel: Parcel): ContactInfo {
			return ContactInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ContactInfo?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContactInfo> = Creator()
	}
}
