package com.selviLix.android.data

/**
 * Represents the various states of sharing a charger.
 */
sealed interface ShareChargerViewState {

    /**
     * The interface is sealed, so a when over it must handle both cases.
     */
    data class ChargerSharedSuccessfully(
        val msg: String
    ) : ShareChargerViewState

    data class Error(
        val errorMessage: String
    ) : ShareChargerViewState
}
