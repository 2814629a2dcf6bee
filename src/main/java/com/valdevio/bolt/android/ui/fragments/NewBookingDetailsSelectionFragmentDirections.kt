/*
 * Builds navigation directions for the booking details flow. Each companion function returns an
 * ActionOnlyNavDirections holding one action id from R and no arguments, so a caller hands the
 * result to a NavController to follow that action. Because the constructor is private, these
 * functions can only be reached through the companion object.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valdevio.bolt.android.R

class NewBookingDetailsSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * Each call creates a new directions object. Since no arguments are attached, the destination
     * gets an empty arguments bundle from these directions.
     */
    fun actionBookChargerFragmentToOtaConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_ota_confirmationDialog)

    fun actionBookChargerFragmentToWaitingForBookingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_waitingForBookingDialog)

    fun actionBookChargerFragmentToBottomSheetCouponCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_bottomSheetCouponCodeFragment)

    fun actionBookChargerFragmentToAddNewVehicle(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_addNewVehicle)

    fun actionBookChargerFragmentToUserWalletFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_userWalletFragment)

    fun actionBookChargerFragmentToErrorDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_errorDialog)

    fun actionBookChargerFragmentToConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_confirmation_dialog)

    fun actionBookChargerFragmentToSaveEnterpriseUserPhoneNumberFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_saveEnterpriseUserPhoneNumberFragment)

    fun actionBookChargerFragmentToPaymentStatus(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_payment_status)

    fun actionBookChargerFragmentToCompatibleVehicleListDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookChargerFragment_to_compatibleVehicleListDialog)
  }
}
