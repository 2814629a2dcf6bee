package com.selviLix.android.api.v3.data

import com.selviLix.android.R

/**
 * Check if the charger's usage type is a paid one
 */

fun BoltCharger.isPaidCharger(): Boolean {
    return charger?.usageType == "PUBLIC_PAID"
            || charger?.usageType == "RESTRICTED_PAID"
            || charger?.usageType == "PRIVATE_SHARABLE_PAID"
}

/**
 * Check if the charger model is a Bolt BLE one
 */
fun BoltCharger.isBoltBleCharger(): Boolean {
    return chargerType?.modelId == "BOLT_LITE_BLE"
            || chargerType?.modelId == "BOLT_16A_LITE"
            || chargerType?.modelId == "LEVAC_BLE_LEVEL_1"
}

fun BoltCharger.isBoltLiteCharger(): Boolean {
    return chargerType?.modelId == "BOLT_LITE_WIFI"
            || chargerType?.modelId == "BOLT_LITE_BLE"
            || chargerType?.modelId == "BOLT_LITE_SIM"
}

fun BoltCharger.isChargerPrivate(): Boolean {
    return charger?.usageType == "PRIVATE" || charger?.usageType == "PRIVATE_AUTHENTICATED"
}

fun BoltCharger.isOCPPCharger(): Boolean {
    // Elvis binds tighter than ||, so a Blaze charger counts as OCPP even when its modelId is none
    // of the three OCPP levels.
    return charger?.modelId?.let { modelId ->
        modelId == "OCPP_LEVEL_1" || modelId == "OCPP_LEVEL_2" || modelId == "OCPP_LEVEL_3"
    } ?: false || isBlazeCharger()
}

fun BoltCharger.isOCPPLevel3Charger(): Boolean {
    return charger?.modelId?.let { modelId -> modelId == "OCPP_LEVEL_3" } ?: false
}

fun BoltCharger.isLevel2OrLevel3OCPPCharger(): Boolean {
    return charger?.modelId?.let {
        it == "OCPP_LEVEL_2" || it == "OCPP_LEVEL_3"
    } ?: false
}

fun BoltCharger.isOCPICharger(): Boolean {
    return charger?.modelId?.let { modelId -> modelId == "OCPI" } ?: false
}

fun isRestrictedUsageType(usageType: String) =
    usageType == "RESTRICTED_FREE" || usageType == "RESTRICTED_PAID"

/**
 * Matched by prefix, so any modelId starting with "OCPP_2WFC" qualifies. A null charger or modelId
 * gives false.
 */
fun BoltCharger.isBlazeCharger() = charger?.modelId?.startsWith("OCPP_2WFC") == true


fun BoltCharger.Charger.Connector.getImage(): Int? {
    // Matching is case-sensitive. Null or unlisted types return null, so callers must handle a
    // missing image.
    return this.type?.let { type ->
        when (type) {
            "TYPE_6" -> R.drawable.ic_socket_type6
            "TYPE_7" -> R.drawable.ic_socket_type7
            "Industrial_Socket", "TYPE_D" -> R.drawable.ic_socket_universal
            "CCS2" -> R.drawable.ic_socket_ccs_male
            "GB_T" -> R.drawable.ic_socket_gb_t
            "AC001" -> R.drawable.ic_ac001
            "DC001" -> R.drawable.ic_dc001
            "Tesla" -> R.drawable.ic_tesla
            "TYPE_2_PLUG" -> R.drawable.ic_socket_ccs_type2
            "CHAdeMO" -> R.drawable.ic_socket_chademo
            "CHOGORI" -> R.drawable.ic_socket_chogori
            else -> null
        }
    }
}

/**
 * Only the first price component of the first element of the first tariff is read. Empty or null
 * lists at any level give 0f, as does a null price.
 */
fun BoltCharger.Charger.Connector.getOcpiChargerPrice(): Float {
    return tariffs?.let { tariffs ->
        if (tariffs.isNotEmpty() && tariffs[0]?.elements?.isNotEmpty() == true) {
            val price = tariffs[0]?.elements?.get(0)?.priceComponents
            if (price.isNullOrEmpty().not()) {
                return@let price?.get(0)?.price?.toFloat() ?: 0f
            }
        }
        return 0f
    } ?: 0f
}

fun BoltCharger.Charger.Connector.getOcpiConnectorPowerRating(): Float {
    // Divides by 1000, so 7400 becomes 7.4. A null rating gives 0.
    return (powerRating?.div(1000) ?: 0.0).toFloat()
}

/**
 * Reads stepSize from the same first price component as getOcpiChargerPrice, with the same 0f
 * fallbacks.
 */
fun BoltCharger.Charger.Connector.getOcpiChargerStepSize(): Float {
    return  tariffs?.let { tariffs ->
        if (tariffs.isNotEmpty() && tariffs[0]?.elements?.isNotEmpty() == true) {
            val price = tariffs[0]?.elements?.get(0)?.priceComponents
            if (price.isNullOrEmpty().not()) {
                return@let price?.get(0)?.stepSize?.toFloat() ?: 0f

            }
        }
        return 0f
    } ?: 0f
}
