package com.mirivo.log.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mirivo.log.storage.database.data.EventLog

@Dao
interface EventLogDao {
    /**
     * Pass a null id so SQLite assigns the next one.
     */
    @Insert
    suspend fun insert(eventLog: EventLog)

    @Query("SELECT * FROM eventLogs")
    suspend fun getLogs(): List<EventLog>

    @Query("DELETE FROM eventLogs")
    suspend fun deleteLogs()

    @Query("UPDATE eventLogs SET retryCount = retryCount + 1 WHERE id = :id")
    suspend fun updateRetryCount(id: Long)

    @Query("DELETE FROM eventLogs WHERE id = :id")
    suspend fun deleteLogById(id: Long)
}
