/*
 * Notifies each callback with the mapped chargerToBook and a found text naming its chargerId;
 * requires non-null chargerToBook.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyChargerFoundSecond() {
    callbacks.forEach { callback ->
        callback.onChargerFound(
            boltChargerNetworkMapper(chargerToBook!!),
            "Charger ${chargerToBook!!.charger.chargerId} found ",
            null,
            null
        )
    }
}
