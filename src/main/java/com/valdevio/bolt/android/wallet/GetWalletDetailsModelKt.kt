/*
 * Builds a Wallet from wallet-details Data by position, leaving out v and pendingAmount.
 */
@file:JvmName("GetWalletDetailsModelKt")

package com.valdevio.bolt.android.wallet

fun GetWalletDetailsModel.Data.toWallet() = Wallet(
    customerId,
    _id,
    id,
    timestamp,
    walletBalance,
    availableBalance,
    totalAmountAddedInCurrentMonth
)
