/*
 * Wraps a config response made of the nested ConfigData, a message and a status code, all
 * parcelled in that order.
 */
package com.valdevio.bolt.android.user.data

import android.os.Parcel
import android.os.Parcelable

data class UserConfigResponseModel(
    val data: ConfigData,
    val msg: String,
    val status: Int,
) : Parcelable {
    /**
     * ConfigData consumes its own block first, so this must follow the writer's order of data,
     * then msg, then status. A null msg throws at the !!.
     */
    private constructor(parcel: Parcel) : this(
        ConfigData.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the ConfigData fields inline with no type marker, which is why the reader calls
        // ConfigData.createFromParcel directly.
        data.writeToParcel(parcel, flags)
        parcel.writeString(msg)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfigResponseModel> {
        override fun createFromParcel(parcel: Parcel): UserConfigResponseModel {
            return UserConfigResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<UserConfigResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
