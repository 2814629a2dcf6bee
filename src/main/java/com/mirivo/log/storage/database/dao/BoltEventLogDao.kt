/*
 * Room queries over boltEventLogs, keyed by a String id that the caller supplies.
 */
package com.mirivo.log.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.mirivo.log.storage.database.data.BoltEventLog

@Dao
interface BoltEventLogDao {
    /**
     * No conflict strategy is set, so Room's default abort applies and a duplicate id makes insert
     * throw rather than replace the row.
     */
    @Insert
    suspend fun insert(eventLog: BoltEventLog)

    @Query("SELECT * FROM boltEventLogs")
    suspend fun getLogs(): List<BoltEventLog>

    @Query("DELETE FROM boltEventLogs")
    suspend fun deleteLogs()

    @Query("UPDATE boltEventLogs SET retryCount = retryCount + 1 WHERE id = :id")
    suspend fun updateRetryCount(id: String)

    @Query("DELETE FROM boltEventLogs WHERE id = :id")
    suspend fun deleteLogById(id: String)

    /**
     * Room binds one parameter per list element; an empty list deletes nothing.
     */
    @Query("DELETE FROM boltEventLogs WHERE id IN (:idList)")
    fun deleteLogsByIds(idList: List<String>)

}
