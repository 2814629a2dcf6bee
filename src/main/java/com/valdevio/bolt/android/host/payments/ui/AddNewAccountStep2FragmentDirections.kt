/*
 * Provides the single navigation action from the contact info step to the third add-account step.
 * It passes no arguments.
 */
package com.valdevio.bolt.android.host.payments.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class AddNewAccountStep2FragmentDirections private constructor() {
  companion object {
    fun actionNewAccountContactInfoFragmentToAddNewAccountStep3Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newAccountContactInfoFragment_to_addNewAccountStep3Fragment)
  }
}
