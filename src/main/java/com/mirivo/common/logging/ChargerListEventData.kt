/*
 * Bundles a charger count, their ids and per-charger details for one logged event.
 */
package com.mirivo.common.logging

data class ChargerListEventData(
    val numberOfChargers: Int,
    val chargerIds: List<String>,
    val chargerEventList: List<ChargerEventData>
)
