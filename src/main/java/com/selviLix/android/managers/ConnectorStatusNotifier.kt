/*
 * Notifies each registered callback that chargerToBook was found, with its mapped form and an ID
 * message; chargerToBook must be non-null or run throws.
 */
package com.selviLix.android.managers

internal class ConnectorStatusNotifier(
    private val manager: BookingManager
) {

    fun run() {
        manager.callbacks.forEach {
            it.onChargerFound(
                manager.boltChargerNetworkMapper(manager.chargerToBook!!),
                "Charger ${manager.chargerToBook!!.charger.chargerId} found ",
                null,
                null
            )
        }
    }
}
