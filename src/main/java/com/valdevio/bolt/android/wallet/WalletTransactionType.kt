/*
 * Transaction type constants; the mapped model keeps type as a String, so any comparison with
 * these names depends on exact spelling.
 */
package com.valdevio.bolt.android.wallet

enum class WalletTransactionType {
    WALLET_CLOSURE,
    WALLET_RECHARGE,
    REFUND,
    BOOKING_REFUND,
    REFFERAL_REWARD,
    SUBSCRIPTION_FEE,
    PAST_DUE,
    BOOKING_FEE,
    OTA_REWARD,
    VEHICLE_SUBSCRIPTION_FEE,
    VEHICLE_SUBSCRIPTION_FREE_CREDIT,
    CRM_BOOKING_REFUND
}
