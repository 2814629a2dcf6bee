package com.selviLix.android.data

/**
 * Represents the various states of a charger request.
 */
sealed class RequestChargerViewState {

    /**
     * Carries no data, so one shared instance serves every successful registration.
     */
    object RequestRegistered : RequestChargerViewState()

    data class DuplicateRequest(val duplicateRequestMessage: String) : RequestChargerViewState()

    data class Error(val errorMessage: String) : RequestChargerViewState()
}
