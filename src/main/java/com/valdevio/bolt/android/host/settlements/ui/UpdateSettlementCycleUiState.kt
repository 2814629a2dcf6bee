/*
 * The result of a settlement-cycle update: Success carries an updated flag, and Failed carries a
 * message.
 */
package com.valdevio.bolt.android.host.settlements.ui

sealed interface UpdateSettlementCycleUiState {
    data class Success(val updated: Boolean) : UpdateSettlementCycleUiState
    data class Failed(val message: String) : UpdateSettlementCycleUiState
}
