package com.selviLix.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.OcpiBookingResult
import com.selviLix.android.exception.BoltException
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.isOnline
import com.github.razir.progressbutton.showProgress
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ChargerControlActivity : AppCompatActivity() {

    private var isEndBookingInProgress = false

    private var energyConsumed = 0.0f

    private lateinit var apiToken: String

    private val mainRepository = BoltRepositoryV3()
    private lateinit var bearerToken: String

    private var chargerAvailability: String? = null
    private var ocpiBookingStatusTimer: CountDownTimer? = null
    private val ocpiBookingTimeOut: Long

    internal lateinit var bookingObj: BookingData

    fun endBooking() {

        // Guards against repeated taps. Only the OCPI rejection and error paths clear this flag,
        // so otherwise the button stays disabled until the screen finishes.
        if (isEndBookingInProgress) return

        isEndBookingInProgress = true
        binding.endBooking.showProgress {}
        binding.endBooking.isEnabled = false

        if (isChargerOcpi(bookingObj.chargerDetails)) {
            // Status polling starts 90000 ms (90 s) later even when no end request is sent because
            // the booking time has elapsed.
            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                bookingStatusTimer()
            }, 90000)

            // The end request goes out only while booking time remains.
            if (!isBookingTimeElapsed()) endOcpiBooking()
        } else if (isChargerOcpp(bookingObj.chargerDetails)) {
            if (isOnline(this)) {
                makePostPaidEndBookingApi()
            } else if (bookingObj.chargerDetails.charger.isHost) {
                endBookingOffline(true)
            } else endBookingOffline(false)
        }
    }

    private fun endOcpiBooking() {
        binding.endBooking.showProgress {}
        binding.endBooking.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val requestObject = JsonObject()
                requestObject.addProperty("energyConsumed", energyConsumed)
                val body = requestObject.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
                val response = mainRepository.endOcpiBooking(
                    apiToken, bearerToken, bookingObj.booking.id, body
                )
                if (response.result == OcpiBookingResult.ACCEPTED) {
                    // Poll the booking status until the OCPI session is closed
                    Handler(Looper.getMainLooper()).postDelayed({
                        bookingStatusTimer()
                    }, 90000)
                } else {
                    // Clearing the flag on rejection lets the user retry. The button itself must
                    // be re-enabled on the main thread.
                    isEndBookingInProgress = false
                    withContext(Dispatchers.Main) {
                        binding.endBooking.isEnabled = true
                    }
                }
            } catch (e: Exception) {
                isEndBookingInProgress = false
                withContext(Dispatchers.Main) {
                    binding.endBooking.isEnabled = true
                }
            }
        }
    }

    private fun bookingStatusTimer() {
        // Ticks every 10000 ms until ocpiBookingTimeOut. For example, 120000 ms gives about 12
        // status checks. onFinish does nothing, so the screen stays open if the booking never
        // leaves the active list.
        ocpiBookingStatusTimer = object : CountDownTimer(ocpiBookingTimeOut, 10000) {

            override fun onTick(millisUntilFinished: Long) {
                // call api to check status
                getBookingStatus(bookingObj.booking.id)
            }

            override fun onFinish() {

            }
        }

        ocpiBookingStatusTimer?.start()
    }

    private fun getBookingStatus(bookingId: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Only BoltException is caught below, so other failures are not handled here.
                val result = mainRepository.getUserActiveBookings(apiToken, bearerToken)
                val userActiveBookingList =
                    result.filter { booking -> booking.booking.id == bookingId }
                // The booking is no longer active once it disappears from the list
                if (userActiveBookingList.isEmpty()) {
                    withContext(Dispatchers.Main) {
                        // Cancel before finishing so later ticks do not poll for a closed screen.
                        ocpiBookingStatusTimer?.cancel()
                        finish()
                    }
                }
            } catch (e: BoltException) {
                e.printStackTrace()
            }
        }
    }

    private var progressJob: Job? = null
    internal fun startProgressJob() {
        // A null job is a no-op. Otherwise only a job that is not yet active is started.
        if (progressJob != null) {
            if (!progressJob!!.isActive) progressJob?.start()
        }
    }

    private fun stopActiveJob() {
        if (progressJob != null) {
            if (progressJob!!.isActive) progressJob?.cancel()
        }
    }

    private fun callChargerOwner(hostPNumber: String?) {
        // No number means no dialer and no analytics event.
        if (hostPNumber.isNullOrEmpty()) return
        // Non-OCPP chargers without Wi-Fi or SIM report status from the charger details. Otherwise
        // the last known availability is kept.
        if (!isChargerOcpp(bookingObj.chargerDetails)) {
            chargerAvailability = if (!isWifiOrSim(bookingObj.chargerDetails)) {
                bookingObj.chargerDetails.charger.chargerStatus
            } else chargerAvailability
        } else chargerAvailability = chargerAvailability
        RudderStackLogger.logCallChargerHost(
            chargerId = bookingObj.chargerDetails.charger.chargerId,
            chargerStatus = chargerAvailability,
            intraOperableHost = null,
            source = "monitor_screen"
        )
        // ACTION_DIAL only pre-fills the dialer, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$hostPNumber")
        startActivity(intent)
    }
}
