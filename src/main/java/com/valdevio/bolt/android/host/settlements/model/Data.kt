/*
 * Holds the list of settlement ledger entries from a history response.
 */
package com.valdevio.bolt.android.host.settlements.model

data class Data(
    val ledgerEntries: List<Settlement>
)
