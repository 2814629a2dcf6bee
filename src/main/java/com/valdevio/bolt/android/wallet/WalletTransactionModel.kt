/*
 * Sealed type with two cases, a date string entry and a transaction entry, so a `when` over it
 * needs exactly these two branches.
 */
package com.valdevio.bolt.android.wallet

sealed class WalletTransactionModel {
    data class WalletTransactionDate(
        val date: String
    ) : WalletTransactionModel()

    /**
     * Every field is nullable, but only id has a default, so the rest must be passed explicitly,
     * as mapTransaction does.
     */
    data class WalletTransaction(
        val id: String? = null,
        val amount : Float?,
        val category: String?,
        val orderId: String?,
        val status: String?,
        val timestamp: String?,
        val type: String?,
        val bookingId: String?,
        val purpose: String?
    ) : WalletTransactionModel()
}
