/*
 * Company is a Gson-mapped record that implements Parcelable by hand, writing name, id and code
 * and reading them back in that same order.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Company(
	@SerializedName("name")
	val name: String,
	@SerializedName("id")
	val id: String,
	@SerializedName("code")
	val code: String
) :
	Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(id)
		dest.writeString(code)
	}

	class Creator : Parcelable.Creator<Company> {
		/**
		 * Reads must follow writeToParcel's order, and each !! throws if a string came back null.
		 */
		override fun createFromParcel(parcel: Parcel) = Company(
			parcel.readString()!!,
			parcel.readString()!!,
			parcel.readString()!!
		)

		override fun newArray(size: Int) = arrayOfNulls<Company>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Company> = Creator()
	}
}
