package com.selviLix.android.storage.database.data

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Booking event data
 */
@Parcelize
@Entity(tableName = "ChargerBookingEvents")
data class ChargerBookingEvents(

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @ColumnInfo(name = "bookingId")
    var bookingId: String? = null,

    @ColumnInfo(name = "request")
    var request: String? = null,

    @ColumnInfo(name = "evenType")
    var evenType: String? = null,

    @ColumnInfo(name = "timeStamp")
    var timeStamp: String? = null,

) : Parcelable
