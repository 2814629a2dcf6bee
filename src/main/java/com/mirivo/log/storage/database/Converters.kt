/*
 * Lets Room store a BoltAppLog in one text column by writing it to JSON with Gson and parsing it
 * back.
 */
package com.mirivo.log.storage.database

import androidx.room.TypeConverter
import com.mirivo.log.model.BoltAppLog
import com.google.gson.Gson

class Converters {

    private val gson = Gson()

    @TypeConverter
    fun toAppLogJson(appLog: BoltAppLog): String = gson.toJson(appLog)

    @TypeConverter
    fun fromAppLogJson(json: String): BoltAppLog = gson.fromJson(json, BoltAppLog::class.java)
}
