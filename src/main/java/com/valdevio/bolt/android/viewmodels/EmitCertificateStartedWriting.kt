/*
 * Signals through the initialisation state flow that certificate writing has begun, with the
 * started flag always set to true.
 */
package com.valdevio.bolt.android.viewmodels

import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState

internal suspend fun ChargerSetupViewModel.emitCertificateStartedWriting() {
    chargerInitialisationViewStateFlow.emit(
        InitialisationViewState.CertificateStartedWriting(
            isStarted = true
        )
    )
}
