/*
 * Reply to the settlement history request; the ledger entries sit under data.
 */
package com.valdevio.bolt.android.host.settlements.model

data class HostSettlementHistoryResponse(
    val data: Data,
    val msg: String
)
