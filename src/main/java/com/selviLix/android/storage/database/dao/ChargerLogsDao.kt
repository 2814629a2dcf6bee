/*
 * Reads, inserts and deletes rows of the ChargerLogs Room table, either singly, by key, by a list
 * of ids, or all at once.
 */
package com.selviLix.android.storage.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.selviLix.android.storage.database.data.ChargerLog

@Dao
interface ChargerLogsDao {

    @Query("SELECT * FROM ChargerLogs")
    fun getLogs(): List<ChargerLog>

    /**
     * Ordering by id descending puts the newest rows first, so a logsSize of 10 returns at most
     * the ten latest rows of that type.
     */
    @Query("SELECT * FROM ChargerLogs WHERE logType == :logType ORDER BY id DESC LIMIT :logsSize")
    fun getLogsByLogType(logType: ChargerLogType, logsSize: Int): List<ChargerLog>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(chargerLog: ChargerLog)

    @Query("DELETE FROM ChargerLogs WHERE id == :id")
    suspend fun deleteLogById(id: Int)

    @Query("DELETE FROM ChargerLogs WHERE logKey == :logKey")
    suspend fun deleteLogByKey(logKey: String)

    @Query("DELETE FROM ChargerLogs WHERE id IN (:logIds)")
    suspend fun deleteBulkLogsByIds(logIds: List<Long>)

    @Query("DELETE FROM ChargerLogs")
    suspend fun deleteAllLogs()
}
