/*
 * Mirrors CreateJusPayOrderState: loading, an error with no details, or success with the SDK
 * payload and the order id.
 */
package com.valdevio.bolt.android.payment

import org.json.JSONObject

sealed interface JusPayOrderState {
    object Loading: JusPayOrderState
    object JusPayOrderError: JusPayOrderState
    data class JusPayOrderSuccess(val sdkPayload: JSONObject, val jusPayOrderId: String): JusPayOrderState
}
