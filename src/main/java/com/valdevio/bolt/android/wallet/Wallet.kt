/*
 * Immutable wallet record: string ids and timestamp plus three Float balance figures.
 */
package com.valdevio.bolt.android.wallet

data class Wallet(
    val customerId: String,
    val _id: String,
    val id: String,
    val timestamp: String,
    val walletBalance: Float,
    val availableBalance: Float,
    val totalAmountAddedInCurrentMonth: Float
)
