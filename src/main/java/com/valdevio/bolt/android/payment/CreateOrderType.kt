/*
 * Names the five kinds of order that can be created.
 */
package com.valdevio.bolt.android.payment

enum class CreateOrderType {
    WALLET_RECHARGE,
    BOOKING_FEE, SUBSCRIPTION_FEE, VEHICLE_SUBSCRIPTION_FEE, GENERAL
}
