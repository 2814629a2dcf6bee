/*
 * Enum of transaction purposes, with REWARD as its only constant.
 */
package com.valdevio.bolt.android.wallet

enum class WalletTransactionPurpose {
    REWARD
}
