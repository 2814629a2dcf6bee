/*
 * Wraps the stored event logs that are sent together in one upload call.
 */
package com.mirivo.log.model

import com.mirivo.log.storage.database.data.BoltEventLog

data class LogRequest(
    val data: List<BoltEventLog>
)
