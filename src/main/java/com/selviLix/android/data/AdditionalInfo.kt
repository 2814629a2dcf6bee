/*
 * Holds three optional identity strings and makes them Parcelable, so an instance can be passed in
 * a Bundle or Intent and rebuilt through CREATOR.
 */
package com.selviLix.android.data

import android.os.Parcel
import android.os.Parcelable

data class AdditionalInfo(var pan: String?, var adhaar: String?, var gst: String?) : Parcelable {

    /**
     * Reads the three strings in the same order that writeToParcel writes them, so changing either
     * order would swap the fields; null values come back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInfo> {
        override fun createFromParcel(parcel: Parcel): AdditionalInfo {
            return AdditionalInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pan)
        parcel.writeString(adhaar)
        parcel.writeString(gst)
    }
}
