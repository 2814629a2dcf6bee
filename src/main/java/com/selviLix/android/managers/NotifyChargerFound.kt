/*
 * Hands every callback the mapped chargerToBook plus a text naming its chargerId; a null
 * chargerToBook throws.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyChargerFound() {
    callbacks.forEach { callback ->
        callback.onChargerFound(
            boltChargerNetworkMapper(chargerToBook!!),
            "Charger ${chargerToBook!!.charger.chargerId} found ",
            null,
            null
        )
    }
}
