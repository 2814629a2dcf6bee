package com.selviLix.android.storage.database.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selviLix.android.storage.database.dao.ChargerLogType
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room generate one on insert, so REPLACE only overwrites a row when a nonzero id
 * is already set.
 */
@Parcelize
@Entity(tableName = "ChargerLogs")
data class ChargerLog(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "logKey")
    var logKey: String? = null,

    @ColumnInfo(name = "logValue")
    var logValue: String? = null,

    @ColumnInfo(name = "logType")
    var logType: ChargerLogType? = null,

    @ColumnInfo(name = "chargerId")
    var chargerId: String? = null,

    @ColumnInfo(name = "firmware")
    var firmware: String? = null,

    @ColumnInfo(name = "timeStamp")
    var timeStamp: String? = null,
) : Parcelable
