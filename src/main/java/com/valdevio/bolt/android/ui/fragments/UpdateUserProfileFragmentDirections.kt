/*
 * Provides the single argument-free navigation action from the profile update screen to the wallet
 * screen, reached through the companion because the class cannot be instantiated.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class UpdateUserProfileFragmentDirections private constructor() {
  companion object {
    fun actionUpdateProfileFragmentToMyWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_updateProfileFragment_to_myWalletFragment)
  }
}
