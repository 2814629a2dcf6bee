/*
 * Holds charger filter settings; the defaults are FilterType.NONE, VehicleType.ALL, both flags
 * false and an empty connector list.
 */
package com.selviLix.android.data

data class BoltChargerFilters(
    var filterType: FilterType = FilterType.NONE,
    var vehicleType: VehicleType = VehicleType.ALL,
    var isFree: Boolean = false,
    var isAvailable: Boolean = false,
    var connectorType: ArrayList<String> = arrayListOf()
)
