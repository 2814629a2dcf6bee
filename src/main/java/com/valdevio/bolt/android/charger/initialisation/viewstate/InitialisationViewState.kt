/*
 * Defines a closed set of state values, each a data class that carries one payload: a flag, a
 * message, a nullable id, a charger model or a loaded list. Because the interface is sealed, a
 * when over it can be checked as exhaustive.
 */
package com.valdevio.bolt.android.charger.initialisation.viewstate

import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel

/**
 * Adding a case here forces every exhaustive when without an else branch to handle it before it
 * compiles.
 */
sealed interface InitialisationViewState {

    data class GotToScreen(val userAction: ChargerSetupViewModel.USER_ACTION) :
        InitialisationViewState

    /**
     * Data class equality means two instances with the same flag are equal, so a holder that drops
     * equal values would not deliver a repeated true twice.
     */
    data class ClickedBackWhileEditing(val isClicked: Boolean) : InitialisationViewState
    data class ClickedTabWhileEditing(val isClicked: Boolean) : InitialisationViewState
    data class ChargerConnectedWithDevice(val isConnected: Boolean) : InitialisationViewState
    data class ChargerDisconnectedFromDevice(val isConnected: Boolean) : InitialisationViewState
    data class CertificateStartedWriting(val isStarted: Boolean) : InitialisationViewState
    data class ChargerDataUpdatedSuccessful(val boltCharger: BoltCharger) : InitialisationViewState
    data class BoltLiteBLEChargerDataUpdatedSuccessful(val boltCharger: BoltCharger) :
        InitialisationViewState

    data class BoltLiteWIFIChargerDataUpdatedSuccessful(val boltCharger: BoltCharger) :
        InitialisationViewState

    /**
     * The id is nullable, so consumers must handle a missing id.
     */
    data class BoltLiteChargerActivated(val chargerId: String?) : InitialisationViewState
    data class BoltChargerActivated(val chargerId: String?) : InitialisationViewState
    data class ChargerDataUpdateFailed(val message: String) : InitialisationViewState
    data class NoNetWorkError(val errorMessage: String) : InitialisationViewState

    /**
     * The status is a plain String, so the type does not limit which values it can hold.
     */
    data class ChargerExistStatus(val chargerStatus: String) : InitialisationViewState
    data class ChargerRegisterError(val errorMessage: String) : InitialisationViewState
    data class ChargerPaymentAccountLoaded(val hostPaymentAccountList: List<HostPaymentAccount>) :
        InitialisationViewState

    data class ChargerReviewListLoadSuccess(val chargerReview: List<ReviewDetailsChargerResponseModel>) :
        InitialisationViewState
}
