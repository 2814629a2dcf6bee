/*
 * Carries the result of an invoice request: either the invoice URL or a failure message.
 */
package com.valdevio.bolt.android.host.settlements.ui

sealed interface GetHostSettlementInvoiceUiState {
    data class Success(val invoiceUrl: String) : GetHostSettlementInvoiceUiState
    data class Failed(val message: String) : GetHostSettlementInvoiceUiState

}
