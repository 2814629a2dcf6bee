/*
 * Sends every callback the mapped chargerToBook and a text naming its chargerId; a null
 * chargerToBook throws here.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyChargerFoundThird() {
    callbacks.forEach { callback ->
        callback.onChargerFound(
            boltChargerNetworkMapper(chargerToBook!!),
            "Charger ${chargerToBook!!.charger.chargerId} found ",
            null,
            null
        )
    }
}
