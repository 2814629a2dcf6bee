/*
 * Supplies NavDirections for each of the thirteen actions that lead out of the profile screen.
 * Every function wraps a single action id in ActionOnlyNavDirections, so none of them carries
 * arguments. A destination that needs data must get it some other way than through these
 * directions. The private constructor means the class is used only through its companion
 * functions.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

class ProfileFragmentDirections private constructor() {
  companion object {
    fun actionProfileFragmentToScanChargerIdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_scanChargerIdFragment)

    fun actionProfileFragmentToMyChargerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_myChargerFragment)

    fun actionProfileFragmentToLogoutConfirmationBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_logoutConfirmationBottomSheet)

    fun actionProfileFragmentToOnboardingVideoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_onboardingVideoFragment)

    fun actionProfileFragmentToUserWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_userWalletFragment)

    fun actionProfileFragmentToSettlementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_settlementFragment)

    /**
     * Function names change case from some ids, as with action_profileFragment_to_MyVehicleList;
     * navigation uses only the R id that is passed in.
     */
    fun actionProfileFragmentToMyVehicleList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_MyVehicleList)

    fun actionProfileFragmentToReferEarnFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_ReferEarnFragment)

    fun actionProfileFragmentToUpdateProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_UpdateProfileFragment)

    fun actionProfileFragmentToBookingHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_BookingHistoryFragment)

    fun actionProfileFragmentToBuyLevacChargerDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_BuyLevacChargerDetailsFragment)

    fun actionProfileFragmentToLanguageSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_LanguageSelectorFragment)

    /**
     * A new profile action in the graph is reachable through this class only once a matching
     * function is added here.
     */
    fun actionProfileFragmentToHostFeesPlanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileFragment_to_hostFeesPlanFragment)
  }
}
