/*
 * Holds either the settlement details or a failure message, and being sealed, a when expression
 * over it needs only these two branches.
 */
package com.valdevio.bolt.android.host.settlements.ui

import com.valdevio.bolt.android.host.settlements.model.HostSettlementDetails

sealed interface HostSettlementUiState {
    data class Success(val hostSettlementDetails: HostSettlementDetails) : HostSettlementUiState
    data class Failed(val message: String) : HostSettlementUiState

}
