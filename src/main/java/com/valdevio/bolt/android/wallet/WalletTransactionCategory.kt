/*
 * Four transaction kinds; WalletTransactionData keeps its category as plain String.
 */
package com.valdevio.bolt.android.wallet

enum class WalletTransactionCategory{
    CREDIT,DEBIT,EXPIRED,REFUND
}
