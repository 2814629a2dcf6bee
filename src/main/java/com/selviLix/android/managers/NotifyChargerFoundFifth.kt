/*
 * Passes every callback's onChargerFound the mapped chargerToBook and its chargerId in text;
 * chargerToBook must be non-null.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyChargerFoundFifth() {
    callbacks.forEach { callback ->
        callback.onChargerFound(
            boltChargerNetworkMapper(chargerToBook!!),
            "Charger ${chargerToBook!!.charger.chargerId} found ",
            null,
            null
        )
    }
}
