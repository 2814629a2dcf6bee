/*
 * Builds a Wallet from wallet-creation Details by position, leaving out v and pendingAmount.
 */
@file:JvmName("CreateWalletModelKt")

package com.valdevio.bolt.android.wallet

fun CreateWalletModel.Details.toWallet() = Wallet(
    customerId,
    _id,
    id,
    timestamp,
    walletBalance,
    availableBalance,
    totalAmountAddedInCurrentMonth
)
