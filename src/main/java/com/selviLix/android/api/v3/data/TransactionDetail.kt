/*
 * Holds one wallet transaction for display: its type, status, amounts and balances, plus string
 * resource IDs for its texts.
 */
package com.selviLix.android.api.v3.data

import androidx.annotation.StringRes

data class TransactionDetail(
    val transactionType: TransactionType,
    val transactionStatus: TransactionStatus,
    @StringRes val transactionTitle: Int,
    val initialWalletBalance: Float?,
    val transactionAmount: Float?,
    val closingWalletBalance: Float?,
    @StringRes val intermediateTransactionDescription: Int,
    val bookingId: String?,
    val category: String? = null,
    val transactionId: String?,
    @StringRes val transactionInfo: Int?,
    @StringRes val paidViaDescription: Int,
    val transactionDateAndTime: String
)
