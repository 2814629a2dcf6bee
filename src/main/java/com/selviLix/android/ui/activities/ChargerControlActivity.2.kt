package com.selviLix.android.ui.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.mq.data.OcppChargerStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.getCurrentEnergyFromPrefs
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ChargerControlActivity : AppCompatActivity() {

    private lateinit var apiToken: String
    private lateinit var bookingObj: BookingData
    private var energyConsumed: Float = 0f
    private val mainRepository = BoltRepositoryV3()
    private lateinit var bearerToken: String
    private var mqttConnector: MqttConnector? = null
    private var topic: String? = null

    private lateinit var chargerObserver: Observer<ChargerStatus>
    private lateinit var ocppChargerObserver: Observer<OcppChargerStatus>

    private fun subscribeToUpdateChargerStatus() {
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            // OCPP topics are per connector: chargerId "C1" with connectorId 2 gives
            // "/topic/charger/C1/2".
            topic = "/topic/charger/" + bookingObj.chargerDetails.charger.chargerId
            topic += "/" + bookingObj.booking.connectorId
            topic?.let {
                mqttConnector?.subscribe(
                    it,
                    MqttConnector.SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS
                )
            }

            mqttConnector?.ocppChargerStatusLiveData?.observe(this, ocppChargerObserver)
        } else if (isChargerOcpi(bookingObj.chargerDetails)) {
            topic = "/topic/ocpi/" + bookingObj.booking.uid
            topic?.let {
                mqttConnector?.subscribe(
                    it,
                    MqttConnector.SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS
                )
            }
            // OCPI updates arrive through a shared flow instead of LiveData
            CoroutineScope(Dispatchers.IO).launch {
                // chargerInfo is handled on the IO dispatcher, not the main thread.
                mqttConnector?.ocpiChargerInfoFlow?.collect { chargerInfo ->
                    handleOcpiChargerInfo(chargerInfo)
                }
            }
        } else {
            // The BLE MAC has its colons removed and replaces "macAddress" in the template, so
            // "AA:BB:CC" gives "/topic/AABBCC/toAPP".
            topic =
                bookingObj.chargerDetails.specification?.bleMac?.let { bleMac ->
                    "/topic/macAddress/toAPP".replace("macAddress", bleMac.replace(":", ""))
                } ?: ""

            topic?.let {
                mqttConnector?.subscribe(
                    it,
                    MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS
                )
            }
            mqttConnector?.chargerStatusLiveData?.observe(this, chargerObserver)
        }
    }

    private fun getOcppEnergyConsumption() {

        // Progress views show only until some energy has been recorded, so later refreshes keep
        // the current figures on screen.
        if (energyConsumed <= 0)
            showOcppProgressViews()

        // lifecycleScope cancels the request when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The charger key joins chargerId and connectorId with a hyphen, e.g. "C1-2";
                // getOcppChargerStatus builds the same format.
                val chargerKey =
                    bookingObj.chargerDetails.charger.chargerId + "-" + bookingObj.booking.connectorId
                val jsonObject = JsonObject()
                jsonObject.addProperty("action", "currentMeterValues")
                jsonObject.addProperty("chargerId", chargerKey)
                val gsonString = jsonObject.toString()
                val requestBody = gsonString.toRequestBody("application/json".toMediaTypeOrNull())
                val ocppEnergyObj = mainRepository.getOcppEnergyData(apiToken, bearerToken, requestBody)
                // A null response or a null value leaves the screen unchanged.
                if(ocppEnergyObj?.value != null){
                    // The UI update has to run on the main thread, not the IO dispatcher.
                    withContext(Dispatchers.Main){
                        ocppEnergyUpdate(ocppEnergyObj)
                    }
                }
            } catch (ex: Exception) {
                // A failed energy request leaves the current values unchanged
            }
        }
    }

    private fun getOcppChargerStatus(){
        lifecycleScope.launch(Dispatchers.IO) {
            try{
                // A null connectorId throws here; the catch below logs it as a status failure.
                val connectorId = bookingObj.booking.connectorId!!.toString()
                val chargerKey =
                    bookingObj.chargerDetails.charger.chargerId + "-" + connectorId
                val ocppChargerStatus = mainRepository.getOcppChargerStatus(apiToken, bearerToken, chargerKey)
                withContext(Dispatchers.Main){
                    ocppChargerStatusUpdate(ocppChargerStatus)
                }
            }catch (ex:Exception){
                RudderStackLogger.logChargerStatusFailure(bookingObj.chargerDetails.charger.chargerId, ex.message)
            }
        }
    }

    private fun clearCurrentEnergyPrefsIfRequired() {
        val bookingId = bookingObj.booking.id
        val currentEnergy = getCurrentEnergyFromPrefs(this)
        // Stored energy belonging to another booking is dropped, so it is never shown for this
        // one.
        if (bookingId != currentEnergy?.bookingId) {
            val bookingLocallySharedPrefs = getSharedPreferences("bookingSharedPrefs", MODE_PRIVATE)
            // commit() writes synchronously, so a read right after this no longer sees the old
            // object.
            bookingLocallySharedPrefs.edit().remove("currentEnergyObj").commit()
        }
    }

    private fun updateCurrentEnergyInPrefs(currentBookingEnergy: CurrentBookingEnergy) {
        val bookingLocallySharedPrefs =
            getSharedPreferences("bookingSharedPrefs", MODE_PRIVATE)
        bookingLocallySharedPrefs.edit().putString("currentEnergyObj", BoltOkHttpClientBuilder.getGsonInstance().toJson(currentBookingEnergy)).apply()

    }

}
