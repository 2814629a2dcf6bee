/*
 * Offers the one action from the phone-number screen to the payment status screen as NavDirections
 * with no arguments; the private constructor leaves only the companion for callers.
 */
package com.valdevio.bolt.android.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class SaveEnterpriseUserPhoneInLocalForPaymentsFragmentDirections private constructor() {
  companion object {
    fun actionSaveEnterpriseUserPhoneNumberFragmentToPaymentStatusFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_saveEnterpriseUserPhoneNumberFragment_to_paymentStatusFragment)
  }
}
