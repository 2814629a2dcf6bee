/*
 * Models order creation as loading, an error with no details, or success carrying the SDK payload
 * and the order id.
 */
package com.valdevio.bolt.android.payment

import org.json.JSONObject

sealed interface CreateJusPayOrderState{
    object Loading: CreateJusPayOrderState
    object CreateJusPayOrderError: CreateJusPayOrderState
    data class CreateJusPayOrderSuccess(val sdkPayload: JSONObject, val jusPayOrderId: String): CreateJusPayOrderState
}
