/*
 * Pairs the current settlement cycle with the requested one.
 */
package com.valdevio.bolt.android.host.settlements.model

data class UpdateSettlementCycleRequest(
    val currentSettlementCycle: String,
    val requestedSettlementCycle: String,
)
