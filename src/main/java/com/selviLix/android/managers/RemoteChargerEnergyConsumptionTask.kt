package com.selviLix.android.managers

import com.selviLix.android.BoltUser
import com.google.gson.JsonObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteChargerEnergyConsumptionTask(
    private val chargerId: String,
    private val bookingId: String,
    private val bookingManager: BookingManager,
    private val boltUser: BoltUser,
    private val userToken: String,
    private val energyFactor: Double

) {
    /**
     * The request runs on the caller's dispatcher and only the update is switched to Main. Cancellation
     * is rethrown; any other exception, including one from the update, is swallowed, so callers get no error.
     */
    suspend fun execute() {
        try {
            val jObj = JsonObject().apply {
                addProperty("chargerId", chargerId)
                addProperty("bookingId", bookingId)
            }
            val body = jObj.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val chargerEnergyConsumption = bookingManager.mainRepository.getRemoteChargerEnergyConsumption(boltUser.apiToken, userToken, body)
            // withContext rethrows failures from this block, so they reach the catch below.
            withContext(Dispatchers.Main) {
                //udpate caller
                RemoteEnergyConsumptionUpdate(Ref.ObjectRef<Float?>().apply { element = chargerEnergyConsumption }, energyFactor, bookingManager, boltUser).run()
            }

        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // failures are silently ignored
        }

    }
}
