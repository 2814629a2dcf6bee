package com.selviLix.android.ui.activities

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.R
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.ChargersModel.ChargerData
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.BookingInternal
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.MqttConnector.SUBSCRIPTION_TYPE
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.ui.BottomSheetTimeoutDialog
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.getUserTokenFromPrefs
import com.github.razir.progressbutton.hideProgress
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

@Suppress("NAME_SHADOWING")
class ChargerControlActivity : AppCompatActivity() {

    private var isEndBookingInProgress = false

    private val mainRepository = BoltRepositoryV3()
    /**
     * Must be set before onResume runs, since onResume reads it right away.
     */
    private lateinit var bookingObj: BookingData
    private var topic: String? = null
    private var energyConsumed = 0F

    private lateinit var bearerToken: String
    private lateinit var apiToken: String
    private lateinit var dialogViewModel: ChargerMonitorViewModel
    private val bookingManager = BoltSdk.getBookingManager()

    private var bottomSheetDialog: BottomSheetTimeoutDialog? = null
    private var mqttConnector: MqttConnector? = null

    private fun makePostPaidEndBookingApi() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Post paid booking
                val updateBooking = JsonObject()
                updateBooking.addProperty("energyConsumed", energyConsumed)
                updateBooking.addProperty("amount", 0)
                updateBooking.let {
                    // The booking is replaced with the server response, so the status checks and
                    // logs below read the returned booking.
                    bookingObj = mainRepository.endBooking(
                        bookingId = bookingObj.booking.id,
                        apiKey = apiToken,
                        dToken = bearerToken,
                        requestBody = it.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                }

                // The end call counts as successful only if the returned booking is ENDED,
                // TERMINATED, CANCELLED or CLOSED. Any other status is reported as "failed to end
                // booking", and the screen stays open.
                if (!isBookingEnded(bookingObj.booking) && !isBookingTerminated(bookingObj.booking)
                    && !isBookingCanceled(bookingObj.booking) && !isBookingClosed(bookingObj.booking)
                ) {
                    isEndBookingInProgress = false
                    // This coroutine runs on IO, so UI updates must switch to the main thread.
                    withContext(Dispatchers.Main) {
                        updateAfterPostPaidEnd(this@ChargerControlActivity)
                    }
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "end",
                        getCurrentTime(),
                        null,
                        null,
                        "failed to end booking"
                    )
                } else {
                    RudderStackLogger.logStartPauseOrEndChargingEvents(
                        bookingObj.chargerDetails.charger.chargerId,
                        bookingObj.booking.id,
                        "end",
                        getCurrentTime(),
                        null,
                        null
                    )
                    cleanupAndFinishActivity()
                }
            } catch (e: Exception) {
                // Clearing the flag on failure lets the user trigger the end request again.
                isEndBookingInProgress = false
                withContext(Dispatchers.Main) {
                    handlePostPaidEndFailure()
                }
                // If endBooking threw, the booking was not replaced, so this log carries the ids
                // from before the call.
                RudderStackLogger.logStartPauseOrEndChargingEvents(
                    bookingObj.chargerDetails.charger.chargerId,
                    bookingObj.booking.id,
                    "end",
                    getCurrentTime(),
                    null,
                    null,
                    e.message
                )
            }
        }
    }

    private fun cleanupAndFinishActivity() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // The ended booking is broadcast as JSON before the ended view is shown. If the
                // post throws, the ended view is skipped because the catch swallows the error.
                EventBus.getDefault().post(
                    EventMessage(
                        "Booking Ended Successfully",
                        payload = BoltOkHttpClientBuilder.gsonInstance.toJson(bookingObj)
                    )
                )
                withContext(Dispatchers.Main) {
                    showEndedBookingOnMain()
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }

    /**
     * Any model id starting with OCPP_2WFC also counts as OCPP, besides the three OCPP_LEVEL ids.
     */
    private fun isChargerOcpp(charger: ChargerData) =
        charger.charger.modelId == "OCPP_LEVEL_1" || charger.charger.modelId == "OCPP_LEVEL_2" ||
                charger.charger.modelId == "OCPP_LEVEL_3" || isChargerBlazeDC(charger.charger.modelId)

    private fun isChargerOcpi(charger: ChargerData) =
        charger.charger.modelId == "OCPI"

    private fun isChargerOcppLevel3(charger: ChargerData) =
        charger.charger.modelId == "OCPP_LEVEL_3"

    private fun isChargerOcppLevel2(charger: ChargerData) =
        charger.charger.modelId == "OCPP_LEVEL_2"

    /**
     * A null chargerType or mode counts as neither WIFI nor SIM.
     */
    private fun isWifiOrSim(charger: ChargerData) = when (charger.chargerType?.mode) {
        "WIFI", "SIM" -> true
        else -> false
    }

    private fun isChargerBlazeDC(modelId: String) =
        modelId.startsWith("OCPP_2WFC")


    private fun isPostpaidBooking(booking: BookingData) = booking.booking.bookingType == "INSTANT_POSTPAID"

    private fun isStatusCharging(chargerObj: ChargerData.Charger) = chargerObj.chargerStatus == "CHARGING"

    private fun isStatusChargingStopped(chargerObj: ChargerData.Charger) = chargerObj.chargerStatus == "STOPPED"

    private fun isBookingEnded(booking: BookingInternal) = booking.bookingStatus == "ENDED"

    private fun isBookingTerminated(booking: BookingInternal) = booking.bookingStatus == "TERMINATED"

    private fun isBookingCanceled(booking: BookingInternal) = booking.bookingStatus == "CANCELLED"

    private fun isBookingClosed(booking: BookingInternal) = booking.bookingStatus == "CLOSED"

    /**
     * PAYMENT_BLOCKED counts as completed as well. A null status gives false.
     */
    fun isPaymentCompleted(paymentStatus: String?) = if (paymentStatus == "PAYMENT_COMPLETE" || paymentStatus == "PAYMENT_BLOCKED") {
        true
    } else {
        false
    }

    /**
     * bookingEnd must be an ISO-8601 string, or parsing throws. An end time equal to now is not
     * yet elapsed.
     */
    private fun isBookingTimeElapsed(): Boolean {
        val dateTimeParser = ISODateTimeFormat.dateTimeParser()
        val bookingEndTime = dateTimeParser.parseDateTime(bookingObj.booking.bookingEnd)
        val currentTime = DateTime()
        return bookingEndTime.millis < currentTime.millis
    }

    /**
     * The dialog and the active job are cleared before the activity finishes. The refresh event is
     * posted afterwards so the charger list reloads.
     */
    override fun onBackPressed() {
        bottomSheetDialog?.dismiss()
        cleanUp()
        super.onBackPressed()
        EventBus.getDefault().post(EventMessage("Refresh Chargers", "refresh"))
    }

    /**
     * This pairs with the subscribe in onResume, so status updates arrive only while the screen is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        mqttConnector?.unsubscribe(topic)
        mqttConnector?.disconnect()
    }

    private fun cleanUp() {
            stopActiveJob()
            // The dismiss runs only while the dialog is showing, so repeat calls from back and
            // destroy do nothing.
            if (bottomSheetDialog?.isShowing == true)
                bottomSheetDialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanUp()
    }

    override fun onResume() {
        super.onResume()
        getActiveBookings()
        // Only OCPP chargers get an explicit status fetch on resume.
        if (isChargerOcpp(bookingObj.chargerDetails)) {
            getOcppChargerStatus()
        }
        // WIFI or SIM mode takes priority over the model id when picking the MQTT subscription.
        val subscriptionType = when {
            // Wifi Sim Charger
            isWifiOrSim(bookingObj.chargerDetails) -> SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS

            // Ocpi / OCPP Charger
            else -> {
                if (isChargerOcpi(bookingObj.chargerDetails))
                    SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS
                else
                    SUBSCRIPTION_TYPE.OCPP_CHARGER_STATUS
            }
        }

            mqttConnector?.subscribe(topic, subscriptionType)
        clearCurrentEnergyPrefsIfRequired()
        updateViews()
    }

    /**
     * Finishing takes about 6 seconds in total: 5 s before the dialog state clears and the
     * progress hides, then 1 s more before finish().
     */
    fun finishActivity() {
        getActiveBookings()

            val handler = Handler(Looper.getMainLooper())

        // Delay the execution of the following block by 5 seconds (5000 milliseconds)
        handler.postDelayed({
            // Clear the dialog state
            dialogViewModel.clearDialogState()

            // Hide progress on the main thread (UI thread)
                binding.endBooking.hideProgress(R.string.done)

            val delayHandler = Handler(Looper.getMainLooper())

            // Delay finishing the activity after hiding the progress
            delayHandler.postDelayed({
                finish()
            }, 1000)

        }, 5000)
    }

    private fun getActiveBookings() {
        // A user token must be stored; if none is stored, the !! throws here.
        bookingManager.getUserActiveBookings(getUserTokenFromPrefs(this)!!,"YOUR_API_KEY")
    }
}
