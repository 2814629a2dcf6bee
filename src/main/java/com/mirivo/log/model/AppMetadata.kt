/*
 * Carries an app version and package name through an Android Parcel; the Parcel constructor reads
 * the two strings back in the same order writeToParcel writes them, version first, then package
 * name.
 */
package com.mirivo.log.model

import android.os.Parcel
import android.os.Parcelable

data class AppMetadata(val appVersion: String,val appPackageName: String): Parcelable {

    /**
     * Each !! throws a NullPointerException if the parcel held a null string at that position.
     */
    constructor(p: Parcel) : this(
        appVersion = p.readString()!!,
        appPackageName = p.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appVersion)
        dest.writeString(appPackageName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AppMetadata> {
        override fun createFromParcel(parcel: Parcel): AppMetadata {
            return AppMetadata(parcel)
        }

        override fun newArray(size: Int): Array<AppMetadata?> {
            return arrayOfNulls(size)
        }
    }
}
