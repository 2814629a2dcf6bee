/*
 * Names the four kinds of log row that ChargerLogsDao filters on.
 */
package com.selviLix.android.storage.database.dao

enum class ChargerLogType {
    SUMMARY,
    EVENT,
    POWER,
    DETAIL,
}
