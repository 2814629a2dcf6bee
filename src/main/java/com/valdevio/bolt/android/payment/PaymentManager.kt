/*
 * Sends a JusPay order-creation request and publishes the outcome through a StateFlow that callers
 * observe instead of a return value. Each call resets the flow to Loading, then a background
 * coroutine posts the JSON with the user token and emits success with the SDK payload and order
 * id, or JusPayOrderError for any failure.
 */
package com.valdevio.bolt.android.payment

import com.selviLix.android.api.response.isSuccess
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import timber.log.Timber

class PaymentManager @Inject constructor(private val paymentApiService: PaymentApiService) {
    /**
     * Starts as Loading and is reset to it at the start of each order creation, so a later
     * JusPayOrderError differs from the current value and collectors are notified again.
     */
    val createJusPayOrderFlow =
        MutableStateFlow<JusPayOrderState>(JusPayOrderState.Loading)

    fun createJusPayOrder(userToken: String, createJusPayOrderRequest: JsonObject) {
        createJusPayOrderFlow.value = JusPayOrderState.Loading
        // The method returns at once; the result only arrives later through createJusPayOrderFlow.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Convert JsonObject to RequestBody
                val requestBody = createJusPayOrderRequest.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())

                // Send the RequestBody to the server
                val response = paymentApiService.createJusPayOrder(userToken, requestBody)

                if (response.isSuccess()) {
                    // A body that is not a JsonObject makes this cast throw, which the catch below
                    // turns into JusPayOrderError.
                    val responseResult = response.body() as JsonObject?
                    val data = responseResult?.get("data") as JsonObject?
                    val orderId = data?.get("orderId")?.asString
                    val sdkPayload = data?.getAsJsonObject("sdk_payload")
                    if (sdkPayload != null) {
                        // If sdk_payload exists but orderId is absent, the !! throws and the catch
                        // emits JusPayOrderError instead of success.
                        createJusPayOrderFlow.emit(
                            JusPayOrderState.JusPayOrderSuccess(
                                JSONObject(sdkPayload.toString()),
                                orderId!!
                            )
                        )
                    } else {
                        createJusPayOrderFlow.emit(JusPayOrderState.JusPayOrderError)
                    }
                } else {
                    createJusPayOrderFlow.emit(JusPayOrderState.JusPayOrderError)
                }
            } catch (e: Exception) {
                // Logs the exception before reporting the same generic error state.
                Timber.e(e)
                createJusPayOrderFlow.emit(JusPayOrderState.JusPayOrderError)
            }
        }
    }
}
