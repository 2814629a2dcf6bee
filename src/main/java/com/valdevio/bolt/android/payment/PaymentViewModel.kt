/*
 * Builds a payment order request as Gson JSON, asks PaymentManager to create the order, and passes
 * order states and payment SDK callback events on to observers as flows. createPaymentOrder first
 * starts a collector on the manager's createJusPayOrderFlow, which maps each JusPayOrderState to a
 * CreateJusPayOrderState, and only then sends the request. The adapter from
 * createHyperPaymentsCallbackAdapter handles separate SDK callbacks: it reads each
 * "process_result" event's error flag and payload status and emits a matching
 * PaymentState.PaymentStatus on paymentStateFlow. Only the order collector job is state kept
 * between calls.
 */
package com.valdevio.bolt.android.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val paymentManager: PaymentManager,
    private val gson: Gson
) : ViewModel() {

    /**
     * A StateFlow keeps only its latest value and starts at Loading, so an observer that
     * subscribes late still gets the current order state at once. An equal value emitted twice in
     * a row is not delivered again.
     */
    private val _createJusPayOrderFlow =
        MutableStateFlow<CreateJusPayOrderState>(CreateJusPayOrderState.Loading)
    val createJusPayOrderFlow = _createJusPayOrderFlow

    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value. A status emitted while nothing collects is dropped and not replayed to later
     * subscribers.
     */
    private val _paymentStateFlow = MutableSharedFlow<PaymentState>()
    val paymentStateFlow = _paymentStateFlow

    /**
     * Each call returns a new adapter, but every adapter emits into this view model's single
     * paymentStateFlow. An event name other than "hide_loader" or "process_result" falls through
     * the when and emits nothing.
     */
    fun createHyperPaymentsCallbackAdapter() = object : HyperPaymentsCallbackAdapter() {
        override fun onEvent(jsonObject: JSONObject, responseHandler: JuspayResponseHandler?) {
            try {
                // getString throws when "event" is missing or null. The catch at the bottom turns
                // that into PAYMENT_FAILED carrying the exception message.
                when (jsonObject.getString("event")) {
                    "hide_loader" -> {

                    }

                    "process_result" -> {
                        // optBoolean returns false when "error" is absent, so an event without the
                        // flag takes the success branch.
                        val error = jsonObject.optBoolean("error")
                        val payload = jsonObject.optJSONObject("payload")
                        // status is null when there is no payload object. On the error branch a
                        // null status falls to the else case.
                        val status = payload?.optString("status")
                        // On the success branch only "charged" emits. "cod_initiated" and any
                        // other status emit nothing.
                        if (!error) when (status) {
                            "charged" -> {
                                // onEvent is not a suspend function and emit can suspend, so each
                                // emission runs in its own coroutine in viewModelScope. Separate
                                // launches do not guarantee that emissions arrive in the order the
                                // events came in.
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_SUCCESSFUL,
                                            payload,
                                            null
                                        )
                                    )
                                }
                            }

                            "cod_initiated" -> {

                            }
                        }
                        else when (status) {
                            "user_aborted" -> {
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_ABORTED,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }

                            "pending_vbv" -> {
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_PENDING,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }

                            "api_failure" -> {
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_API_FAILED,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }

                            "authorizing" -> {
                                // "authorizing" is reported as PAYMENT_PENDING, the same status as
                                // "pending_vbv".
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_PENDING,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }

                            "backpressed" -> {
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.USER_PRESSED_BACK_BUTTON,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }

                            "authentication_failed" -> {
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_AUTHENTICATION_FAILED,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }

                            "authorization_failed" -> {
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_AUTHORIZATION_FAILED,
                                            null,
                                            null
                                        )
                                    )
                                }
                            }
                            else -> {
                                // Any error status not listed above becomes PAYMENT_FAILED, and
                                // the raw status is used as the message. For example, status
                                // "declined" gives message "declined", while a missing payload or
                                // status gives "Failed to do the payment".
                                viewModelScope.launch {
                                    _paymentStateFlow.emit(
                                        PaymentState.PaymentStatus(
                                            JusPayPaymentStatus.PAYMENT_FAILED,
                                            null,
                                            status ?: "Failed to do the payment"
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches exceptions thrown while reading the event and reports them as a generic
                // payment failure.
                viewModelScope.launch {
                    _paymentStateFlow.emit(
                        PaymentState.PaymentStatus(
                            JusPayPaymentStatus.PAYMENT_FAILED,
                            null,
                            e.message ?: "Failed to do the payment"
                        )
                    )
                }
            }
        }
    }

    fun createPaymentOrder(
        userToken: String,
        createJusPayOrderRequest: JsonObject
    ) {
        // The collector starts before the order request so that states produced in response
        // already have a collector. Each call replaces the previous collector, so only one
        // collector forwards states at a time.
        observePaymentState()
        paymentManager.createJusPayOrder(userToken, createJusPayOrderRequest)
    }

    /**
     * Holds the running collector so the next createPaymentOrder can cancel it before starting
     * another one.
     */
    private var observePaymentStateJob: Job? = null

    private fun observePaymentState() {
        // Without this cancel, each call would add another collector on the manager's flow, and
        // every order state would be forwarded once per collector.
        observePaymentStateJob?.cancel()
        observePaymentStateJob = viewModelScope.launch {
            // collectLatest cancels the handling of a value if a newer one arrives first. Emitting
            // into a MutableStateFlow does not suspend, so each value is normally handled
            // completely.
            paymentManager.createJusPayOrderFlow.collectLatest {
                when (it) {
                    is JusPayOrderState.JusPayOrderError -> {
                        createJusPayOrderFlow.emit(CreateJusPayOrderState.CreateJusPayOrderError)
                    }

                    is JusPayOrderState.JusPayOrderSuccess -> {
                        createJusPayOrderFlow.emit(
                            CreateJusPayOrderState.CreateJusPayOrderSuccess(
                                it.sdkPayload,
                                it.jusPayOrderId
                            )
                        )
                    }

                    // Loading is matched by equality, not by type, unlike the two other cases.
                    JusPayOrderState.Loading -> {
                        createJusPayOrderFlow.emit(CreateJusPayOrderState.Loading)
                    }
                }
            }
        }
    }

    /**
     * The request is filled only from its parameters. Nullable fields (bookingId, lastName) are
     * left out when null instead of being written as JSON null. For example, amount 499.0 with
     * bookingId null gives {"amount":499.0,"currency":"INR",...} with no "bookingId" key. Callers
     * must name the arguments that come after currency if they want to use its default.
     */
    fun getCreateJusPayOrderRequest(
        amount: Float,
        currency: String = "INR",
        type: String,
        asset: String,
        userId: String,
        bookingId: String? = null,
        customerEmail: String,
        firstName: String,
        lastName: String?,
        customerPhone: String,
        createJusPayOrderNotes: CreateJusPayOrderNotes
    ): JsonObject {
        val createOrderRequest = JsonObject()
        createOrderRequest.addProperty("amount", amount)
        createOrderRequest.addProperty("currency", currency)
        createOrderRequest.addProperty("type", type)
        createOrderRequest.addProperty("asset", asset)
        createOrderRequest.addProperty("userId", userId)
        bookingId?.let { createOrderRequest.addProperty("bookingId", it) }
        createOrderRequest.addProperty("customerEmail", customerEmail)
        createOrderRequest.addProperty("customerPhone", customerPhone)
        createOrderRequest.addProperty("firstName", firstName)
        lastName?.let { createOrderRequest.addProperty("lastName", it) }
        // Notes go in as a nested JSON object under "notes", not as a string.
        val createOrderNotes = getCreateOrderNotes(createJusPayOrderNotes)
        createOrderRequest.add("notes", createOrderNotes)
        return createOrderRequest
    }

    /**
     * appToken is always written. Each nullable field is added only when it is non-null, so the
     * notes object has as many keys as there are non-null fields.
     */
    private fun getCreateOrderNotes(createJusPayOrderNotes: CreateJusPayOrderNotes): JsonObject {
        val createOrderNotes = JsonObject()

        createJusPayOrderNotes.apply {
            createOrderNotes.addProperty("appToken", appToken)
            chargerId?.let { createOrderNotes.addProperty("chargerId", it) }
            vehicleType?.let { createOrderNotes.addProperty("vehicleType", it) }
            vehicleCompany?.let { createOrderNotes.addProperty("vehicleCompany", it) }
            vehicleModel?.let { createOrderNotes.addProperty("vehicleModel", it) }
            bookingDuration?.let { createOrderNotes.addProperty("bookingDuration", it) }
            estimatedAmount?.let { createOrderNotes.addProperty("estimatedAmount", it) }
            couponCode?.let { createOrderNotes.addProperty("couponCode", it) }
            couponDiscount?.let { createOrderNotes.addProperty("couponDiscount", it) }
            couponMeta?.let {
                // toJsonTree turns couponMeta into a JsonElement tree, so it is nested as
                // structured JSON instead of being added as one string property.
                val couponMetaDataJson = gson.toJsonTree(it)
                createOrderNotes.add("couponMeta", couponMetaDataJson)
            }
        }

        return createOrderNotes
    }
}
