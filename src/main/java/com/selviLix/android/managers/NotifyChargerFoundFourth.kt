/*
 * Gives each callback the mapped chargerToBook and a found message with its chargerId; throws if
 * chargerToBook is null.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyChargerFoundFourth() {
    callbacks.forEach { callback ->
        callback.onChargerFound(
            boltChargerNetworkMapper(chargerToBook!!),
            "Charger ${chargerToBook!!.charger.chargerId} found ",
            null,
            null
        )
    }
}
