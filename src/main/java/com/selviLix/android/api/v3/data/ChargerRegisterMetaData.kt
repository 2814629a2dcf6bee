/*
 * Mirrors a response envelope whose nested Data holds four lists of string options for charger
 * attributes.
 */
package com.selviLix.android.api.v3.data

data class ChargerRegisterMetaData(
    val `data`: Data,
    val message: String,
    val status: Int,
    val traceId: String
){
    data class Data(
        val establishmentType: List<String>,
        val facilities: List<String>,
        val parkingSpaceType: List<String>,
        val supportedVehicleType: List<String>
    )
}
