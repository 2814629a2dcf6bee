/*
 * Caches the payment accounts from each successful payment list on ChargerSetupViewModel, and
 * posts a payment-account-loaded state to its initialisation flow when the list size changes; any
 * other payment state is only logged.
 */
package com.valdevio.bolt.android.viewmodels

import androidx.lifecycle.viewModelScope

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.host.payments.PaymentViewState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import timber.log.Timber

internal class PaymentViewStateCollector(private val viewModel: ChargerSetupViewModel) :
    FlowCollector<PaymentViewState> {
    override suspend fun emit(value: PaymentViewState) {
        when (value) {
            is PaymentViewState.PaymentListSuccessful -> {
                val paymentList = value.paymentList
                // Only the sizes are compared. Going from 2 accounts to 3 emits, but a new list of
                // 2 different accounts emits nothing and is still cached below.
                if (paymentList.size != viewModel.userHostPaymentAccounts.size)
                    // The launched coroutine does the emit, so this collector does not wait for
                    // the initialisation flow to deliver it.
                    viewModel.viewModelScope.launch {
                        viewModel.chargerInitialisationViewStateFlow.emit(
                            InitialisationViewState.ChargerPaymentAccountLoaded(
                                paymentList
                            )
                        )
                    }
                viewModel.userHostPaymentAccounts = paymentList
            }
            else -> {
                // Any non-success state leaves the cached accounts unchanged.
                Timber.d("No Payments Found")
            }
        }
    }
}
