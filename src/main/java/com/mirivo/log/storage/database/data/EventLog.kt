package com.mirivo.log.storage.database.data

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mirivo.log.model.BoltAppLog

@Entity(tableName = "eventLogs")
data class EventLog(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,

    var data: BoltAppLog,

    @ColumnInfo(name = "createdAt")
    var createdAt: String? = null,

    @ColumnInfo(name = "retryCount")
    var retryCount: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id is written as 0; otherwise 1 and then the Long, so id 7 writes 1, 7, which
        // createFromParcel checks with readInt.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        }
        data.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeInt(retryCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventLog> {
        override fun createFromParcel(parcel: Parcel): EventLog {
            return EventLog(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                BoltAppLog.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EventLog?> {
            return arrayOfNulls(size)
        }
    }
}
