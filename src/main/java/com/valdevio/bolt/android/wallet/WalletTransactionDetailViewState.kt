/*
 * Two view states a caller can match exhaustively: one holds a loaded TransactionDetail, and one
 * is a single error object that carries no data.
 */
package com.valdevio.bolt.android.wallet

import com.selviLix.android.api.v3.data.TransactionDetail

sealed interface WalletTransactionDetailViewState {

    data class WalletTransactionViewDetail(val detail: TransactionDetail):
        WalletTransactionDetailViewState

    object WalletTransactionViewDetailError: WalletTransactionDetailViewState
}
