/*
 * Three transaction status values, although WalletTransaction stores status as a plain String.
 */
package com.valdevio.bolt.android.wallet

enum class WalletTransactionStatus {
    SUCCESS,
    PENDING,
    FAILED
}
