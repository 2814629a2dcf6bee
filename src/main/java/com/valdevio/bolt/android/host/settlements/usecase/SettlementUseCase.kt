/*
 * Loads one host's settlement summary and flattens the nested reply into the HostSettlementDetails
 * that the UI state carries. Inside a cold flow, the reply must pass three checks before it is
 * mapped: the library success check with a non-null body, a code of exactly 200, and a non-null
 * data block. If any check fails, Failed is emitted instead, so each collection emits exactly one
 * state.
 */
package com.valdevio.bolt.android.host.settlements.usecase

import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.host.settlements.model.HostSettlementDetails
import com.valdevio.bolt.android.host.settlements.model.HostSettlementDetailsResponse
import com.valdevio.bolt.android.host.settlements.service.HostApiService
import com.valdevio.bolt.android.host.settlements.ui.HostSettlementUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SettlementUseCase @Inject constructor(
    private val hostApiService: HostApiService
) {
    suspend operator fun invoke(hostId: String): Flow<HostSettlementUiState> {
        return flow {

            // An exception thrown by the service call is not caught here, so it reaches the
            // collector of the flow.
            val result = hostApiService.getHostSettlement(hostId)

            if (result.isSuccess() && result.result() != null) {
                if (result.code() == 200) {
                    val data = result.result()
                    val settlementData = data?.data
                    if (settlementData != null) {
                        val getHostSettlement = mapHostSettlementDetails(settlementData)
                        emit(HostSettlementUiState.Success(getHostSettlement))
                    } else {
                        emit(HostSettlementUiState.Failed(""))
                    }
                } else {
                    emit(HostSettlementUiState.Failed(""))
                }
            } else {
                emit(HostSettlementUiState.Failed(""))
            }
        }
    }

    /**
     * Reads from two optional sub-objects. When upcomingSettlementDetails is null, its three
     * fields become null, and when hostConfig is null, its two fields do. Success can therefore
     * hold a partly empty summary rather than a failure.
     */
    private fun mapHostSettlementDetails(
        hostSettlementDetailsData: HostSettlementDetailsResponse.Data
    ): HostSettlementDetails {
        return HostSettlementDetails(
            bookingsCount = hostSettlementDetailsData.upcomingSettlementDetails?.bookingsCount,
            totalPayoutAmount = hostSettlementDetailsData.upcomingSettlementDetails?.totalPayoutAmount,
            processingDate = hostSettlementDetailsData.upcomingSettlementDetails?.payoutProcessedDate,
            canChangeSettlementCycle = hostSettlementDetailsData.hostConfig?.canChangeSettlementCycle,
            cycle = hostSettlementDetailsData.hostConfig?.cycle,
            disableEditButton = hostSettlementDetailsData.disableEditButton
        )
    }
}
