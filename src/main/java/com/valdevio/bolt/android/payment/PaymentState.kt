/*
 * Holds a payment outcome: JusPay status, optional JSON payload and optional failure reason.
 */
package com.valdevio.bolt.android.payment

import org.json.JSONObject

sealed interface PaymentState {
    data class PaymentStatus(
        val status: JusPayPaymentStatus,
        val payload: JSONObject?,
        val failureReason: String?
    ) : PaymentState
}
