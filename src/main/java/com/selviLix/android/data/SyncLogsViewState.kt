package com.selviLix.android.data

import com.selviLix.android.storage.database.dao.ChargerLogType

/**
 * Represents the various states of syncing logs from a charger.
 */
interface SyncLogsViewState {

    /**
     * The enclosing interface is not sealed, so a when over it needs an else branch.
     */
    data class SyncLogsError(
        val errorMessage: String?
    ) : SyncLogsViewState

    data class LogsSyncedFromChargerToDb(
        val lastSyncedPacketType: ChargerLogType
    ) : SyncLogsViewState
}
