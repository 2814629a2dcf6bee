/*
 * Settlement summary and cycle settings; every field is nullable, so each can be absent.
 */
package com.valdevio.bolt.android.host.settlements.model

data class HostSettlementDetails(
    val bookingsCount : Int?,
    val totalPayoutAmount : Float?,
    val processingDate : String?,
    val canChangeSettlementCycle : Boolean?,
    val cycle : String?,
    val disableEditButton : Boolean?
)
