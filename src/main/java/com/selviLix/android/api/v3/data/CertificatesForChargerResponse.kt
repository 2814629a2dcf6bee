package com.selviLix.android.api.v3.data

import com.google.gson.annotations.SerializedName

/**
 * The credentials service answers with the status "Successful" and the links of the charger's
 * device certificate, private key and CA certificate.
 */
data class CertificatesForChargerResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val certificates: CertificatesForBoltLiteData?
) {
    data class CertificatesForBoltLiteData(
        @SerializedName("deviceCertf") val deviceCertf: String?,
        @SerializedName("pvtKey") val pvtKey: String?,
        @SerializedName("CAcertf") val CAcertf: String?
    )
}
