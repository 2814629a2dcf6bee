/*
 * Tells a booking payment apart from a wallet recharge.
 */
package com.valdevio.bolt.android.payment

enum class PaymentFor {
    BOOKING,
    WALLET_RECHARGE
}
