package com.selviLix.android.api.v3.data

import com.selviLix.android.R

/**
 * Case-sensitive match on three usageType values; any other value, including null, counts as not
 * paid.
 */
fun ChargersModel.ChargerData.isChargerPaid(): Boolean =
    charger.usageType == "PUBLIC_PAID" || charger.usageType=="RESTRICTED_PAID" || charger.usageType == "PRIVATE_SHARABLE_PAID"

fun ChargersModel.ChargerData.isBoltBleCharger():Boolean{
   return when(chargerType?.modelId){
        "BOLT_LITE_BLE", "BOLT_16A_LITE", "LEVAC_BLE_LEVEL_1"-> {
            true
        }
       else-> {
           false
       }
    }
}

fun ChargersModel.ChargerData.Charger.Connectors.getImage(): Int? {
    if (type == null) return null
    // Case-sensitive names; unknown types return null, so callers must handle a missing icon.
    return when (type) {
        "TYPE_6" -> R.drawable.ic_type_6
        "TYPE_7" -> R.drawable.ic_type_7
        "TYPE_D", "Industrial_Socket" -> R.drawable.ic_socket_3pin
        "CCS2" -> R.drawable.ic_css_male
        "GB_T" -> R.drawable.ic_gb_t
        "AC001" -> R.drawable.ic_ac001
        "DC001" -> R.drawable.ic_dc001
        "Tesla" -> R.drawable.ic_tesla
        "TYPE_2_PLUG" -> R.drawable.ic_css_type_2
        "CHAdeMO" -> R.drawable.ic_plug_chademo
        "CHOGORI" -> R.drawable.ic_chogori
        else -> null // Handle unexpected types
    }
}
