/*
 * Room entity for one boltEventLogs row. It holds the BoltAppLog payload, stored as JSON through
 * Converters, plus device time, retry count and fields for an API response and a retry outcome. It
 * is also Parcelable: writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order, with BoltAppLog's own parcel form embedded second. A change to either side without the
 * other shifts every later field.
 */
package com.mirivo.log.storage.database.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mirivo.log.model.BoltAppLog

@Entity(tableName = "boltEventLogs")
data class BoltEventLog(
    @PrimaryKey(autoGenerate = false)
    var id: String,

    var logData: BoltAppLog,

    @ColumnInfo(name = "deviceTimestamp")
    var deviceTimestamp: String? = null,

    @ColumnInfo(name = "retryCount")
    var retryCount: Int = 0,

    @ColumnInfo(name = "vinNumber")
    var vinNumber:String? = null,

    @ColumnInfo(name = "apiResponseCode")
    var apiResponseCode: Int? = null,

    @ColumnInfo(name = "apiResponseMessage")
    var apiResponseMessage:String? = null,

    @ColumnInfo(name = "apiTraceId")
    var apiTraceId:String? = null,

    @ColumnInfo(name = "logRetryCode")
    var logRetryCode:Int? = null,

    @ColumnInfo(name = "logRetryMessage")
    var logRetryMessage :String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        logData.writeToParcel(parcel, flags)
        parcel.writeString(deviceTimestamp)
        parcel.writeInt(retryCount)
        parcel.writeString(vinNumber)

        // Parcel has no nullable int, so a flag goes first: 0 for null, or 1 and then the value.
        // For example, code 500 writes 1, 500 and null writes just 0.
        if (apiResponseCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(apiResponseCode!!)
        }

        parcel.writeString(apiResponseMessage)
        parcel.writeString(apiTraceId)

        if (logRetryCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logRetryCode!!)
        }

        parcel.writeString(logRetryMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BoltEventLog> {
        override fun createFromParcel(parcel: Parcel): BoltEventLog {
            // Reads in write order; each nullable Int reads its flag and then reads the value only
            // when the flag is not 0. A null id string here makes the !! throw.
            return BoltEventLog(
                parcel.readString()!!,
                BoltAppLog.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BoltEventLog?> {
            return arrayOfNulls(size)
        }
    }
}
