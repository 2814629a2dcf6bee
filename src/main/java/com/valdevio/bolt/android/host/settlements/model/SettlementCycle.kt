/*
 * Names the three settlement cycle lengths: weekly, biweekly and monthly.
 */
package com.valdevio.bolt.android.host.settlements.model

enum class SettlementCycle {
    WEEKLY, BIWEEKLY, MONTHLY
}
