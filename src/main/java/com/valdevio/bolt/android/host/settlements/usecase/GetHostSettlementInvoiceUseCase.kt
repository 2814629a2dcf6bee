/*
 * Fetches the invoice link for one settlement and turns the service reply into a single UI state.
 * The service call sits inside a cold flow, so nothing is requested until a collector starts, and
 * each new collection requests again.
 */
package com.valdevio.bolt.android.host.settlements.usecase

import com.selviLix.android.api.response.isSuccess
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.host.settlements.service.HostApiService
import com.valdevio.bolt.android.host.settlements.ui.GetHostSettlementInvoiceUiState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetHostSettlementInvoiceUseCase @Inject constructor(
    private val hostApiService: HostApiService
) {
    suspend operator fun invoke(settlementId: String): Flow<GetHostSettlementInvoiceUiState> {
        return flow {

            val result = hostApiService.getHostSettlementInvoice(settlementId)

            // Failure is chosen at three levels: the library success check with a non-null body, a
            // code other than exactly 200, or a missing url. Every path emits exactly one state.
            if (result.isSuccess() && result.result() != null) {
                if (result.code() == 200) {
                    val data = result.result()
                    if (data?.url != null) {
                        emit(GetHostSettlementInvoiceUiState.Success(invoiceUrl = data.url))
                    } else {
                        emit(GetHostSettlementInvoiceUiState.Failed(""))
                    }
                } else {
                    emit(GetHostSettlementInvoiceUiState.Failed(""))
                }
            } else {
                emit(GetHostSettlementInvoiceUiState.Failed(""))
            }
        }
    }
}
