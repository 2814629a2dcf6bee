/*
 * Enumerates the dialog states a charger monitor screen can be in, each a fieldless singleton so
 * `when` branches and equality checks compare instances directly.
 */
package com.selviLix.android.data

sealed interface ChargerMonitorDialogViewState {
    /**
     * None is the idle state; ChargerMonitorViewModel starts in it and returns to it on clear.
     */
    data object None : ChargerMonitorDialogViewState
    data object ConnectingToCharger : ChargerMonitorDialogViewState
    data object GettingThingsReady : ChargerMonitorDialogViewState
    data object OcppVehicleCompatibilityTest : ChargerMonitorDialogViewState
    data object StartingCharging : ChargerMonitorDialogViewState
    data object SyncingChargerLogs : ChargerMonitorDialogViewState
    data object EndBookingRequest : ChargerMonitorDialogViewState
    data object PauseChargingRequest : ChargerMonitorDialogViewState
    data object PausingCharging : ChargerMonitorDialogViewState
    data object EndingBooking : ChargerMonitorDialogViewState
    data object ConnectToChargerToEndBooking : ChargerMonitorDialogViewState
}
