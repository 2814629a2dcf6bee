/*
 * Reply to the settlement details request: a message plus a payload in which the host
 * configuration and the upcoming settlement may each be null.
 */
package com.valdevio.bolt.android.host.settlements.model

data class HostSettlementDetailsResponse(
    val data: Data,
    val msg: String
) {
    /**
     * This nested Data is separate from the package-level Data used by the history response.
     */
    data class Data(
        val hostConfig: HostConfig?,
        val upcomingSettlementDetails: UpcomingSettlementDetails?,
        val disableEditButton: Boolean
    ) {
        data class HostConfig(
            val _id: String,
            val canChangeSettlementCycle: Boolean,
            val cycle: String
        )

        data class UpcomingSettlementDetails(
            val _id: Any,
            val bookingsCount: Int,
            val totalPayoutAmount: Float,
            val payoutProcessedDate: String
        )
    }
}
