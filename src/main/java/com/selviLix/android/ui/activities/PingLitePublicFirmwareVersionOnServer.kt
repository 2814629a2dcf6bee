/*
 * Reports a charger's connection state and firmware version to the server. It builds a JSON body
 * holding the firmware, shortens the charger id when it matches the zero-padded 13-character form,
 * and sends it through the repository with the API and bearer tokens. Any exception is swallowed.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.utilities.isChargerUIDMatchedTo13CharWithZeroes
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun LitePublicChargerControlActivity.pingFirmwareVersionOnServer(
    chargerId: String,
    activationState: Int,
    firmwareVersion: String
) {
    try {
        var newChargerId = chargerId
        // Only activation state 2 counts as connected, sent as the string "true" or "false".
        val isConnected =  if (activationState == 2) "true" else "false"
        val firmwareJson = JsonObject()
        firmwareJson.addProperty("firmware", firmwareVersion)

        if (isChargerUIDMatchedTo13CharWithZeroes(chargerId)) {
            newChargerId = chargerId.substring(3)

        }
        val body: RequestBody = firmwareJson.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        mainRepository.pingConnected(
            newChargerId,
            apiToken,
            isConnected,
            bearerToken,
            body
        )


    } catch (e: Exception) {
        // Ping failures are ignored
    }
}
