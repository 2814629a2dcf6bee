/*
 * Sends a new settlement cycle for a host and reports only whether the service accepted it. Unlike
 * the two fetch use cases, it checks no status code or body field. Passing the library success
 * check with a non-null body is enough for Success(updated = true).
 */
package com.valdevio.bolt.android.host.settlements.usecase

import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.host.settlements.model.UpdateSettlementCycleRequest
import com.valdevio.bolt.android.host.settlements.service.HostApiService
import com.valdevio.bolt.android.host.settlements.ui.UpdateSettlementCycleUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateSettlementCycleUseCase @Inject constructor(
    private val hostApiService: HostApiService
) {
    suspend operator fun invoke(
        hostId: String,
        updateSettlementCycleRequest: UpdateSettlementCycleRequest
    ): Flow<UpdateSettlementCycleUiState> {
        // Cold flow: the update is sent each time the flow is collected, so collecting it twice
        // sends the request twice.
        return flow {

            val result = hostApiService.updateSettlementCycle(hostId, updateSettlementCycleRequest)

            if (result.isSuccess() && result.result() != null) {
                emit(UpdateSettlementCycleUiState.Success(updated = true))
            } else {
                emit(UpdateSettlementCycleUiState.Failed(""))
            }
        }
    }
}
