/*
 * Pairs a charger id with a list of ChargerAccessList sharing entries.
 */
package com.selviLix.android.api.v3.data

data class RemoveChargerAccess(
    val chargerId: String,
    val sharings:List<ChargerAccessList.ChargerAccess>
)
