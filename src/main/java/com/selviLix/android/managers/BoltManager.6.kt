package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.ChargerKycViewState
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.repository.BoltRepositoryV3
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BoltManager : LifecycleObserver, BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    private var boltUser: BoltUser? = null

    lateinit var mainRepositoryV3: BoltRepositoryV3

    var syncInfoObject: ChargersModel.ChargerData? = null

    val chargerKycViewStateFlow = MutableSharedFlow<ChargerKycViewState>()

    fun updateCharger(boltUser: BoltUser, chargerId: String, energyConsumed: Long) {
        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        // With no stored user token, nothing is sent and no callback or error is raised.
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return
        this.boltUser = boltUser
        val jsonObject = JsonObject()
        jsonObject.addProperty("energyConsumed", energyConsumed)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncInfoObject = mainRepositoryV3.syncBookingData(chargerId, boltUser.apiToken, userToken, requestBody)
                // BOOKED, CHARGING and STOPPED push only the status. Any other status, or a null
                // charger, goes through finishChargerUpdate.
                if (syncInfoObject?.charger?.chargerStatus == "BOOKED"
                    || syncInfoObject?.charger?.chargerStatus == "CHARGING"
                    || syncInfoObject?.charger?.chargerStatus == "STOPPED") {
                    withContext(Dispatchers.Main) {
                        updateChargerStatus(boltUser)
                    }
                    // Cancelling makes the next withContext throw CancellationException. The
                    // catch's withContext throws it again, so neither finishChargerUpdate nor the
                    // error handler runs.
                    cancel()
                }
                withContext(Dispatchers.Main) {
                    finishChargerUpdate(boltUser)
                }
            } catch (e: Exception) {
                // A null booking or charger hit by the !! calls inside the Main blocks also ends
                // up here. The session callback may already have fired by then.
                withContext(Dispatchers.Main) {
                    handleChargerUpdateError(boltUser)
                }
            }
        }
    }

    private fun finishChargerUpdate(boltUser: BoltUser) {
        updateChargerSession(boltUser)
        updateChargerStatus(boltUser)
    }

    private fun updateChargerSession(boltUser: BoltUser) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(ENERGY_CONSUMED, syncInfoObject!!.booking!!.energyConsumed)
        jsonObject.addProperty(SOC_CONSUMED, syncInfoObject!!.booking!!.socConsumed)
        eventsCallback.onChargingDetailsUpdated(jsonObject)
    }

    private fun updateChargerStatus(boltUser: BoltUser) {
        val jsonObject = JsonObject()
        jsonObject.addProperty(CHARGER_STATUS, syncInfoObject!!.charger!!.chargerStatus)
        jsonObject.addProperty(BOOKING_SYNC_ID, syncInfoObject!!.id)
        eventsCallback.onChargingStatusUpdated(jsonObject)
    }

    private fun handleChargerUpdateError(boltUser: BoltUser) {
        val errorString = boltUser.context.getString(R.string.failed_charger_sessions_update)
        val jsonObject = JsonObject()
        jsonObject.addProperty(EXCEPTION_STRING, errorString)
        handleException(jsonObject)
    }

    fun submitChargerKyc(boltUser: BoltUser,
                         productId: String,
                         type:String,
                         productImages: ArrayList<File>,
                         supportImages: ArrayList<File>,
                         miscsImages: ArrayList<File>) {

        val sharedPreferences = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val userToken = sharedPreferences.getString("user_token_key", null) ?: return

        this.boltUser = boltUser

        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("productId", productId)
        builder.addFormDataPart("type", type)
        for (i in 0 until productImages.size) {
            // Every file is labelled image/jpeg whatever its contents. An empty list adds no
            // parts.
            builder.addFormDataPart(
                "product",
                productImages[i].name,
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), productImages[i])
            )
        }

        // The index prefix keeps repeated file names distinct, e.g. index 0 and "a.jpg" give
        // "support0a.jpg". Product images keep their bare names.
        for (i in 0 until supportImages.size) {
            builder.addFormDataPart(
                "support",
                "support${i}${supportImages[i].name}",
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), supportImages[i])
            )
        }

        for (i in 0 until miscsImages.size) {
            builder.addFormDataPart(
                "misc",
                "miscs${i}${miscsImages[i].name}",
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), miscsImages[i])
            )
        }

        // File bodies are read when the request is written, so the files must still exist when the
        // IO call runs.
        val requestBody = builder.build()

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = mainRepositoryV3.submitChargerKyc(boltUser.apiToken, userToken, requestBody)
                // The flow has no replay or buffer, so a state emitted while nobody is collecting
                // is dropped.
                chargerKycViewStateFlow.emit(ChargerKycViewState.KycSubmitted(apiResponse))
            } catch (e: Exception) {
                chargerKycViewStateFlow.emit(
                    ChargerKycViewState.KycError(
                        boltUser.context.getString(R.string.submit_kyc_failed)
                    )
                )
            }
        }
    }
}
