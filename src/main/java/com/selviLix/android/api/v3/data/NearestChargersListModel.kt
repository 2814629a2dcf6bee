package com.selviLix.android.api.v3.data

/**
 * Case-sensitive match on "OCPI". A null charger or modelId gives false.
 */
fun NearestChargersListOnMap.isOCPICharger(): Boolean = charger?.modelId == "OCPI"
