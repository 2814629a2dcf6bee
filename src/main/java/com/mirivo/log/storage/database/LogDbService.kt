/*
 * Wraps BoltEventLogDao in suspend calls, fetching the DAO from the shared AppDatabase on each
 * call. It only reaches boltEventLogs, never eventLogs.
 */
package com.mirivo.log.storage.database

import com.mirivo.log.storage.database.data.BoltEventLog

class LogDbService(private val appDatabase: AppDatabase) {

    suspend fun insertLogs(eventLog: BoltEventLog) {
        appDatabase.boltLogDao().insert(eventLog)
    }

    suspend fun readLogs() = appDatabase.boltLogDao().getLogs()

    /**
     * Adds one to the stored count; an id that matches no row changes nothing.
     */
    suspend fun updateRetryCount(id: String) {
        appDatabase.boltLogDao().updateRetryCount(id)
    }

    suspend fun clearLogs() {
        appDatabase.boltLogDao().deleteLogs()
    }

    suspend fun deleteLogById(id: String) {
        appDatabase.boltLogDao().deleteLogById(id)
    }

    suspend fun deleteLogsByIds(ids: List<String>) {
        appDatabase.boltLogDao().deleteLogsByIds(ids)
        }
    }
