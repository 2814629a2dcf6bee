/*
 * Sends the charger's firmware version and its connected flag to the server through the
 * repository, after working out which charger code to send; any failure ends the call silently.
 */
package com.selviLix.android.ui.activities

import com.selviLix.android.utilities.isChargerUIDMatchedTo13CharWithZeroes
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * Report the charger firmware version and connection state to the server
 */
suspend fun BoltLitePrivateBookingChargerControlActivity.pingFirmwareVersionOnServer(
    chargerId: String,
    activationState: Int,
    firmwareVersion: String
) {

    val result = try {
        // Only activation state 2 counts as connected; any other value sends "false".
        val connect = if(activationState == 2) "true" else "false"
        val parms = JsonObject()
        parms.addProperty("firmware", firmwareVersion)
        // When the helper matches the ID, the code sent is the ID without its first three
        // characters, e.g. "ABC1234" becomes "1234".
        val chargerCode = if (isChargerUIDMatchedTo13CharWithZeroes(chargerId)){
            chargerId.substring(3)
        }else{
            chargerId
        }

        val body = parms.toString().toRequestBody("application/json".toMediaTypeOrNull())
        mainRepository.pingConnected(chargerCode,apiToken!!, connect, bearerToken!!, body)
    }catch (e: Exception){
        // Any exception, including one thrown by a missing API or bearer token, returns before
        // anything is logged.
        return
    }

    try {
        Timber.d("pingConnected: $result")
    } catch (ex: java.lang.Exception) {}
}
