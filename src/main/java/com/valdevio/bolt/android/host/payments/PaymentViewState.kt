/*
 * Lists the results a payments screen can render: a success and a failure case for each of
 * listing, deleting and adding host payment accounts.
 */
package com.valdevio.bolt.android.host.payments

import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount

/**
 * Because this is a plain interface and not sealed, a when expression over these states needs an
 * else branch.
 */
interface PaymentViewState {

    data class PaymentListSuccessful(val paymentList: List<HostPaymentAccount>) : PaymentViewState

    data class PaymentListFailed(val error: String) : PaymentViewState

    data class PaymentAccountDeletedSuccessfully(val successMessage: String) : PaymentViewState

    data class PaymentAccountDeleteFailed(val errorMessage: String) : PaymentViewState

    data class PaymentAccountAddedSuccessfully(val hostPaymentAccount: HostPaymentAccount) : PaymentViewState

    data class PaymentAccountAddFailed(val errorMessage: String) : PaymentViewState
}
