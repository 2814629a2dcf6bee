/*
 * Carries a batch of charger log entries and the device's metadata across Android Parcel
 * boundaries, using hand-written Parcelable code on both the outer request and each nested entry.
 * The outer writeToParcel writes the entry count, then each entry, then the device details.
 * CREATOR reads them back in exactly that order, so a field added on one side must be added at the
 * same position on the other.
 */
package com.selviLix.android.api.v3.data

import android.os.Parcel
import android.os.Parcelable
import com.selviLix.android.data.DeviceMetaData

data class UploadChargerLogsRequestObject(
    var logs: List<LogsObject> = emptyList(),
    var deviceDetails: DeviceMetaData
) : Parcelable {
    data class LogsObject(
        var chargerId: String? = null,
        var firmware: String? = null,
        var bookingId: String? = null,
        var data: String? = null,
        var syncedAt: String? = null
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the five strings in declaration order; writeString accepts null, so missing
         * fields come back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(chargerId)
            parcel.writeString(firmware)
            parcel.writeString(bookingId)
            parcel.writeString(data)
            parcel.writeString(syncedAt)
        }

        companion object CREATOR : Parcelable.Creator<LogsObject> {
            override fun createFromParcel(parcel: Parcel): LogsObject {
                // Arguments are positional, so the reads must follow the write order: chargerId,
                // firmware, bookingId, data, syncedAt.
                return LogsObject(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LogsObject?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many entries to consume: two logs give 2, then ten
        // strings, then the device details, and an empty list writes just 0.
        parcel.writeInt(logs.size)
        logs.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Written last so the reader's entry loop ends exactly where DeviceMetaData's own data
        // begins.
        deviceDetails.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<UploadChargerLogsRequestObject> {
        override fun createFromParcel(parcel: Parcel): UploadChargerLogsRequestObject {
            val size = parcel.readInt()
            val logsList = ArrayList<LogsObject>(size)
            for(i in 0 until size) {
                logsList.add(LogsObject.createFromParcel(parcel))
            }

            return UploadChargerLogsRequestObject(
                logsList,
                DeviceMetaData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UploadChargerLogsRequestObject?> {
            return arrayOfNulls(size)
        }
    }
}
