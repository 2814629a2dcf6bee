/*
 * Offers one factory per navigation action leaving the charger map screen. Each wraps its action
 * id in ActionOnlyNavDirections, which carries no arguments, and the private constructor leaves
 * the companion functions as the only way in.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valdevio.bolt.android.R

public class ChargerFragmentDirections private constructor() {
  public companion object {
    public fun actionChargerFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_loginFragment)

    public fun actionChargerFragmentToScanChargerIdFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_scanChargerIdFragment)

    /**
     * ChargerFragment navigates to the details sheet by the raw action id with a bundle of
     * chargerId and distance, since this factory carries no arguments.
     */
    public fun actionChargerFragmentToBottomSheetChargerDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_bottomSheetChargerDetailsFragment)

    public fun actionChargerFragmentToBookingFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_bookingFeedbackFragment)

    public fun actionChargerFragmentToOtaConfirmationDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_charger_fragment_to_ota_confirmationDialog)

    public fun actionChargerFragmentToFilterDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_filterDialogFragment)

    public fun actionChargerFragmentToActiveBookingListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_activeBookingListFragment)

    public fun actionChargerFragmentToSearchingChargerBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_searching_charger_bottomSheet)

    /**
     * The compatible-vehicle dialog also needs its vehicleList bundle, which ChargerFragment
     * passes together with the raw action id.
     */
    public fun actionChargerFragmentToCompatibleVehicleListDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chargerFragment_to_compatibleVehicleListDialog)
  }
}
