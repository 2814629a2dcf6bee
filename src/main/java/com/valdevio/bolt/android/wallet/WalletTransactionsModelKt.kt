/*
 * Maps a parsed WalletTransactionData into a WalletTransactionModel.WalletTransaction, copying
 * each field under the same name except transactionType, which becomes type.
 */
@file:JvmName("WalletTransactionsModelKt")

package com.valdevio.bolt.android.wallet

import com.valdevio.bolt.android.utilities.roundOffTillTwoPlaces

fun WalletTransactionData.mapTransaction(): WalletTransactionModel.WalletTransaction {
    // The safe call keeps a null amount null, so only non-null amounts go through
    // roundOffTillTwoPlaces.
    return WalletTransactionModel.WalletTransaction(
        id = id,
        amount = amount?.roundOffTillTwoPlaces(),
        category = category,
        orderId = orderId,
        status = status,
        timestamp = timestamp,
        type = this.transactionType,
        bookingId = bookingId,
        purpose = purpose
    )
}
