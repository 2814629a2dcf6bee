/*
 * Maps charger monitor dialog states to confirm screen types and decides which states may close
 * the dialog on their own. It also turns connector type codes into localized display strings and
 * strips phone numbers down to digits and plus signs. Every function is a stateless lookup with no
 * shared state. The connector functions need a Context only to resolve string resources.
 */
package com.selviLix.android.utilities

import android.content.Context
import com.selviLix.android.R
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment.ConfirmScreenType

object ChargerMonitorUtils{

    /**
     * Each listed state maps to its own screen type, and any other state falls to NONE. A new
     * state therefore shows no confirm screen until it is added here.
     */
    fun getDialogType(state: ChargerMonitorDialogViewState): ConfirmScreenType = when (state) {
        is ChargerMonitorDialogViewState.ConnectingToCharger -> ConfirmScreenType.CONNECTING_TO_CHARGER
        is ChargerMonitorDialogViewState.GettingThingsReady -> ConfirmScreenType.GETTING_THINGS_READY
        is ChargerMonitorDialogViewState.SyncingChargerLogs -> ConfirmScreenType.SYNCING_CHARGER_LOGS
        is ChargerMonitorDialogViewState.StartingCharging -> ConfirmScreenType.STARTING_CHARGING
        is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> ConfirmScreenType.OCPP_VEHICLE_COMPATIBILITY_TEST
        is ChargerMonitorDialogViewState.PauseChargingRequest -> ConfirmScreenType.PAUSE_CHARGING_REQUEST
        is ChargerMonitorDialogViewState.PausingCharging -> ConfirmScreenType.PAUSING_CHARGING
        is ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> ConfirmScreenType.CONNECT_TO_CHARGER_TO_END_BOOKING
        is ChargerMonitorDialogViewState.EndBookingRequest -> ConfirmScreenType.END_BOOKING_REQUEST
        is ChargerMonitorDialogViewState.EndingBooking -> ConfirmScreenType.ENDING_BOOKING
        else -> ConfirmScreenType.NONE
    }

    /**
     * Returns true for every state except the four request or in-progress states below. For
     * example, PausingCharging may auto-dismiss but EndingBooking may not.
     */
    fun isStateEligibleForAutoDismiss(viewState: ChargerMonitorDialogViewState): Boolean =
        viewState !is ChargerMonitorDialogViewState.PauseChargingRequest &&
                viewState !is ChargerMonitorDialogViewState.EndBookingRequest &&
                viewState !is ChargerMonitorDialogViewState.EndingBooking &&
                viewState !is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest


    /**
     * Matching is exact and case-sensitive, so "CCS2" resolves to the generic CCS2 string but
     * "ccs2" yields "". Codes such as GB_T, DC001, Tesla and CHAdeMO have no generic entry here
     * and also return "".
     */
    fun getConnectorGenericName(context: Context, connectorName: String): String {
        return when(connectorName) {
            "TYPE_6" -> context.getString(R.string.type_6_generic)
            "TYPE_7" -> context.getString(R.string.type_7_generic)
            "TYPE_D" -> context.getString(R.string.type_D_generic)
            "Industrial_Socket" -> context.getString(R.string.ac001_generic)
            "CCS2" -> context.getString(R.string.ccs2_generic)
            "AC001" -> context.getString(R.string.ac001_generic)
            "TYPE_2_PLUG" -> context.getString(R.string.type_2_generic)
            "CHOGORI" -> context.getString(R.string.chogori_generic)
            else -> ""
        }
    }

    /**
     * Covers more codes than getConnectorGenericName. Any unlisted or differently cased code
     * returns an empty string rather than throwing.
     */
    fun getConnectorsName(context: Context, connectorName: String): String{
        return when(connectorName) {
            "TYPE_6" -> context.getString(R.string.type_6)
            "TYPE_7" -> context.getString(R.string.type_7)
            "TYPE_D" -> context.getString(R.string.connector_type_type_d)
            "Industrial_Socket" -> context.getString(R.string.connector_type_type_d)
            "CCS2" -> context.getString(R.string.connector_type_ccs2)
            "GB_T" -> context.getString(R.string.connector_type_gb_t)
            "AC001" -> context.getString(R.string.ac001)
            "DC001" -> context.getString(R.string.connector_type_dc001)
            "Tesla"-> context.getString(R.string.tesla)
            "TYPE_2_PLUG" -> context.getString(R.string.connector_type_type_2_plug)
            "CHAdeMO" -> context.getString(R.string.connector_type_chademo)
            "CHOGORI" -> context.getString(R.string.chogori)
            else -> ""
        }
    }

    /**
     * A null number becomes "" instead of propagating null. The regex keeps plus signs wherever
     * they appear, so "+91 (987) 654-3210" becomes "+919876543210", while "1+2" stays "1+2".
     */
    fun sanitizePhoneNumber(phoneNumber: String?): String{
        if(phoneNumber == null)return ""

        // Remove all characters except digits and plus signs
        return phoneNumber.replace(Regex("[^0-9+]"), "")
    }

}
