/*
 * Wraps the host payment-account API calls and reports their outcomes as PaymentViewState values
 * on one shared flow. Each public method launches its own coroutine on the IO dispatcher and
 * returns at once, so callers must collect paymentViewStateFlow to learn the result. The
 * operations share only that flow and keep no state between calls; the token and ids come in as
 * arguments each time. Every path, including a thrown exception, ends by emitting a success or
 * failure state.
 */
package com.valdevio.bolt.android.host.payments.api

import com.selviLix.android.api.response.errorResult
import com.selviLix.android.api.response.hasResult
import com.selviLix.android.api.response.result
import com.valdevio.bolt.android.host.payments.PaymentViewState
import com.valdevio.bolt.android.host.payments.data.AddHostPaymentRequest
import com.valdevio.bolt.android.host.payments.data.DeleteHostPayment
import com.valdevio.bolt.android.host.payments.data.GetHostPaymentAccountResponse
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccountResponse
import com.valdevio.bolt.android.host.payments.data.toPaymentAccount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The coroutines launched below use a fresh scope each time, not one this class exposes, so
 * nothing here cancels them.
 */
class HostPaymentManager @Inject constructor(
    private val hostPaymentApiService: HostPaymentApiService
) {

    /**
     * Built with default settings, so it replays nothing: a state emitted while no collector is
     * active is lost, and emit waits for any active collectors to take the value.
     */
    val paymentViewStateFlow = MutableSharedFlow<PaymentViewState>()

    fun getMyPaymentAccountList(userToken: String, userId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = hostPaymentApiService.getPaymentMethod(userToken, userId)
                // Accepted only when a parsed result exists and carries a non-null account list; a
                // missing list is treated as a failure, not as an empty list.
                if (response.hasResult() && response.result<GetHostPaymentAccountResponse>()?.hostPaymentAccountInternals != null) {
                    // A 200 status inside the body is also required; any other code gives the same
                    // message as a missing body.
                    if (response.result<GetHostPaymentAccountResponse>()?.status == 200) {
                        // The non-null assertion holds because the result was checked just above.
                        // For the filter below, an account with status ACTIVE and stage PROD is
                        // kept, while one with status DELETED or with stage TEST or blank is
                        // dropped. If nothing survives, success is still emitted with an empty
                        // list.
                        val myPaymentAccounts =
                            response.result<GetHostPaymentAccountResponse>()!!.hostPaymentAccountInternals.orEmpty()

                        // Only live production accounts that were not deleted
                        val paymentAccountList =
                            myPaymentAccounts.filter { it.status != "DELETED" && it.stage.isNotBlank() && it.stage == "PROD" }
                                .map { it.toPaymentAccount() }

                        paymentViewStateFlow.emit(PaymentViewState.PaymentListSuccessful(paymentAccountList))
                    } else {
                        paymentViewStateFlow.emit(
                            PaymentViewState.PaymentListFailed(
                                error = "Unable to Fetch My Payment Accounts"
                            )
                        )
                    }
                } else {
                    paymentViewStateFlow.emit(
                        PaymentViewState.PaymentListFailed(
                            error = "Unable to Fetch My Payment Accounts"
                        )
                    )
                }
            } catch (ex: Exception) {
                // Any exception from the call or from parsing lands here with the same generic
                // message, so the cause is not passed on.
                paymentViewStateFlow.emit(
                    PaymentViewState.PaymentListFailed(
                        error = "Unable to Fetch My Payment Accounts"
                    )
                )
            }
        }
    }

    fun deleteThisAccount(paymentMetaId: String, userId: String, userToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val deletePayment = DeleteHostPayment(
                    paymentMetaId = paymentMetaId, userId = userId
                )
                val response =
                    hostPaymentApiService.deletePaymentMethod(userToken, deletePayment)

                // Deletion counts as successful only when the body parses and reports status 200;
                // any returned account is not used.
                if (response.hasResult() && response.result<HostPaymentAccountResponse>()?.status == 200) {
                    paymentViewStateFlow.emit(
                        PaymentViewState.PaymentAccountDeletedSuccessfully(
                            "Payment account deleted successfully"
                        )
                    )
                } else {
                    // Prefers the server's error message and falls back to a fixed text when there
                    // is no error body or it gives no message.
                    val errorMessage =
                        response.errorResult()?.message ?: "Failed to delete payment account"
                    paymentViewStateFlow.emit(
                        PaymentViewState.PaymentAccountDeleteFailed(errorMessage)
                    )
                }
            } catch (ex: Exception) {
                paymentViewStateFlow.emit(
                    PaymentViewState.PaymentAccountDeleteFailed(
                        "Failed to delete payment account"
                    )
                )
            }
        }
    }

    fun addNewAccount(userToken: String, requestBodyObj: AddHostPaymentRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = hostPaymentApiService.addPaymentMethod(userToken, requestBodyObj)
                // Success is judged by whether the body yields a converted account, not by a
                // status code, so a body without an account takes the failure path.
                val account = if (response.hasResult()) {
                    response.result<HostPaymentAccountResponse>()?.hostPaymentAccountInternal?.toPaymentAccount()
                } else {
                    null
                }

                if (account != null) {
                    paymentViewStateFlow.emit(
                        PaymentViewState.PaymentAccountAddedSuccessfully(account)
                    )
                } else {
                    // The error body's message is passed on as is; the fixed text is used only
                    // when there is no error body at all.
                    val failure = response.errorResult()
                    if (failure != null) {
                        paymentViewStateFlow.emit(
                            PaymentViewState.PaymentAccountAddFailed(failure.message)
                        )
                    } else {
                        paymentViewStateFlow.emit(
                            PaymentViewState.PaymentAccountAddFailed("Failed to add payment account")
                        )
                    }
                }
            } catch (e: Exception) {
                paymentViewStateFlow.emit(
                    PaymentViewState.PaymentAccountAddFailed("Failed to add payment account")
                )
            }
        }
    }

    /**
     * Sends the same request type as adding but targets the given account id. It reports through
     * the add states, so collectors see an update result exactly like an add result.
     */
    fun updatePaymentMethod(
        userToken: String,
        paymentAccountId: String,
        requestBodyObj: AddHostPaymentRequest
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    hostPaymentApiService.updatePaymentMethod(
                        bearerToken = userToken,
                        accountId = paymentAccountId,
                        requestBody = requestBodyObj
                    )
                val account = if (response.hasResult()) {
                    response.result<HostPaymentAccountResponse>()?.hostPaymentAccountInternal?.toPaymentAccount()
                } else {
                    null
                }

                if (account != null) {
                    paymentViewStateFlow.emit(
                        PaymentViewState.PaymentAccountAddedSuccessfully(account)
                    )
                } else {
                    val failure = response.errorResult()
                    if (failure != null) {
                        paymentViewStateFlow.emit(
                            PaymentViewState.PaymentAccountAddFailed(failure.message)
                        )
                    } else {
                        paymentViewStateFlow.emit(
                            PaymentViewState.PaymentAccountAddFailed("Failed to add payment account")
                        )
                    }
                }
            } catch (e: Exception) {
                paymentViewStateFlow.emit(
                    PaymentViewState.PaymentAccountAddFailed("Failed to add payment account")
                )
            }
        }
    }
}
