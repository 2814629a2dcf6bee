/*
 * Exposes settlement data to the UI as a paged history and three requests (host details, cycle
 * update, invoice), each turning a use case's flow into state kept in viewModelScope. Nothing is
 * shared between calls, so every call or property read starts its own upstream collection.
 */
package com.valdevio.bolt.android.host.settlements.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.valdevio.bolt.android.host.settlements.model.SettlementModel
import com.valdevio.bolt.android.host.settlements.model.UpdateSettlementCycleRequest
import com.valdevio.bolt.android.host.settlements.paging.SettlementHistoryPagingManager
import com.valdevio.bolt.android.host.settlements.ui.GetHostSettlementInvoiceUiState
import com.valdevio.bolt.android.host.settlements.ui.HostSettlementUiState
import com.valdevio.bolt.android.host.settlements.ui.UpdateSettlementCycleUiState
import com.valdevio.bolt.android.host.settlements.usecase.GetHostSettlementInvoiceUseCase
import com.valdevio.bolt.android.host.settlements.usecase.SettlementUseCase
import com.valdevio.bolt.android.host.settlements.usecase.UpdateSettlementCycleUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SettlementViewModel @Inject constructor(
    private val settlementHistoryPagingManager: SettlementHistoryPagingManager,
    private val hostSettlementUseCase: SettlementUseCase,
    private val updateSettlementCycleUseCase: UpdateSettlementCycleUseCase,
    private val getHostSettlementInvoiceUseCase: GetHostSettlementInvoiceUseCase
) : ViewModel() {

    /**
     * This is a custom getter, so each read calls the paging manager again and caches a new flow
     * in viewModelScope; a caller that reads it twice gets two separate cached streams.
     */
    val settlementHistory: Flow<PagingData<SettlementModel>>
        get() = settlementHistoryPagingManager.getHostSettlementHistory()
            .cachedIn(viewModelScope)

    /**
     * The suspending stateIn waits for the use case's first emission before returning, then keeps
     * collecting in viewModelScope until the ViewModel is cleared; the other two methods work the
     * same way.
     */
    suspend fun getHostSettlementDetails(hostId: String): StateFlow<HostSettlementUiState> =
        hostSettlementUseCase(hostId).stateIn(viewModelScope)

    suspend fun updateSettlementCycle(
        hostId: String,
        updateSettlementCycleRequest: UpdateSettlementCycleRequest
    ): StateFlow<UpdateSettlementCycleUiState> =
        updateSettlementCycleUseCase(hostId, updateSettlementCycleRequest).stateIn(viewModelScope)

    suspend fun getHostSettlementInvoice(settlementId: String): StateFlow<GetHostSettlementInvoiceUiState> =
        getHostSettlementInvoiceUseCase(settlementId).stateIn(viewModelScope)

}
