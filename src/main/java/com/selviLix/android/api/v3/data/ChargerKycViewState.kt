package com.selviLix.android.api.v3.data

/**
 * What the KYC calls report to the screen: the fetched KYC, or the server's message for a
 * submission, an update or a failure.
 */
sealed class ChargerKycViewState {
    data class KycAvailable(val kycData: KycData) : ChargerKycViewState()
    data class KycSubmitted(val message: String) : ChargerKycViewState()
    data class KycUpdated(val message: String) : ChargerKycViewState()
    data class KycError(val message: String) : ChargerKycViewState()
}
