/*
 * Picks a drawable resource id for a charger picture from how many connectors it has and the type
 * of its first connector. The picture-choosing logic has two entry points, one for each API data
 * class, and both read the same fields. isChargerBlazeDC classifies a model id by its prefix
 * alone.
 */
package com.valdevio.bolt.android.utilities

import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.valdevio.bolt.android.R

fun isChargerBlazeDC(modelId: String): Boolean {
    return modelId.startsWith("OCPP_2WFC")
}

fun getBlazeChargerImage(charger: BoltCharger): Int {
    val numberOfConnectors = charger.charger?.connectors?.size ?: 0
    val powerRating = charger.chargerType?.powerRating?.value ?: 0f
    val connectorType = charger.charger?.connectors?.firstOrNull()?.type

    // More than one connector always gives the dual-gun image, whatever the type. A null connector
    // list counts as 0 and, with a null type, falls through to the lite image.
    return if (numberOfConnectors > 1) {
        getDualGunImage(powerRating)
    } else {
        getSingleConnectorImage(connectorType, powerRating)
    }
}

fun getBlazeChargerImage(charger: NearestChargersListOnMap): Int {
    val numberOfConnectors = charger.charger?.connectors?.size ?: 0
    val powerRating = charger.chargerType?.powerRating?.value ?: 0f
    val connectorType = charger.charger?.connectors?.firstOrNull()?.type

    return if (numberOfConnectors > 1) {
        getDualGunImage(powerRating)
    } else {
        getSingleConnectorImage(connectorType, powerRating)
    }
}

private fun getSingleConnectorImage(connectorType: String?, powerRating: Float): Int {
    // A null or unrecognised type string falls back to the lite charger image.
    return when (connectorType) {
        "TYPE_6" -> getType6Image(powerRating)
        "TYPE_7" -> getType7Image(powerRating)
        else -> R.drawable.ic_charger_image_lite
    }
}

private fun getDualGunImage(powerRating: Float): Int =
    R.drawable.blaze_dc_dual_gun

private fun getType6Image(powerRating: Float): Int =
    R.drawable.blaze_dc_type_6

private fun getType7Image(powerRating: Float): Int =
    R.drawable.blaze_dc_type_7
