/*
 * Requests current meter values for one charger connector and, when the response holds a non-null
 * value, hands it to BookingEnergyConsumptionUpdate on the main thread. Any exception thrown along
 * the way is swallowed, so a failed poll produces no update.
 */
package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

internal class OcppEnergyFetcher(
    private val chargerId: String,
    private val connectorId: String,
    private val manager: BookingManager,
    private val boltUser: BoltUser,
    private val userToken: String
) {

    suspend fun run() {
        try {
            // Joins both IDs, e.g. charger "A1" and connector "2" give "A1-2"; this local shadows
            // the chargerId property.
            val chargerId = "$chargerId-$connectorId"

            val requestBody = JsonObject().run {
                addProperty("action", "currentMeterValues")
                addProperty("chargerId", chargerId)
                toString()
            }.toRequestBody("application/json".toMediaTypeOrNull())

            manager.mainRepository.getOcppEnergyData(boltUser.apiToken, userToken, requestBody)
                ?.let { energyData ->
                    if (energyData.value != null) {
                        withContext(Dispatchers.Main) {
                            BookingEnergyConsumptionUpdate(manager, energyData).run()
                        }
                    }
                }

        } catch (e: Exception) {
            // Failed energy readings are ignored
        }
    }
}
