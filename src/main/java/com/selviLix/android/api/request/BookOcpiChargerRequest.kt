package com.selviLix.android.api.request

import com.google.gson.annotations.SerializedName

/**
 * Body of an OCPI booking; the charger and connector go in the path.
 */
data class BookOcpiChargerRequest(
    @SerializedName("additionalId") val additionalId: String? = null,
    @SerializedName("bookingDuration") val bookingDuration: Int? = null,
    @SerializedName("vehicleType") val vehicleType: String? = null,
    @SerializedName("vehicleModel") val vehicleModel: String? = null,
    @SerializedName("vehicleCompany") val vehicleCompany: String? = null,
    @SerializedName("estimatedAmount") val estimatedAmount: Float? = null,
    @SerializedName("estimatedEnergyConsumption") val estimatedEnergyConsumption: Float? = null,
    @SerializedName("couponDiscount") val couponDiscount: Float? = null
)
