package com.selviLix.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selviLix.android.BoltSdk
import com.selviLix.android.data.Booking
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.storage.database.data.ChargerBookingEvents
import com.selviLix.android.ui.fragments.charger_details.ChargingMonitorDialogFragment
import com.selviLix.android.utilities.ChargerMonitorUtils
import com.selviLix.android.utilities.currentTime
import com.selviLix.android.utilities.startEndBookingsWorker
import com.github.razir.progressbutton.showProgress
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChargerControlActivity : AppCompatActivity() {



    // region Private Fields (Dialog State)

    private var previousDialogState: ChargerMonitorDialogViewState = ChargerMonitorDialogViewState.None

    // endregion

    // region Private Fields (UI Components)

    private var dialogDismissHandler: android.os.Handler? = null
    private lateinit var dialogCallback: ChargingMonitorDialogFragment.ConfirmDialogListener

    // endregion

    // region Manager References

    // Manager references
    private val bookingManager: BookingManager = BoltSdk.getBookingManager()

    // endregion

    // region ViewModel

    private lateinit var dialogViewModel: ChargerMonitorViewModel

    // endregion

    // region Repository

    // Main Repository
    private val mainRepository = BoltRepositoryV3()

    // endregion

    // region Core Booking Fields

    // Core Booking Fields
    private lateinit var bookingObj: BookingData
    /**
     * This stays 0 until it is updated. With 0, EndBooking records 0, and the non-stopped path
     * takes its else branch.
     */
    private var energyConsumed: Float = 0F

    // endregion

    // region Configuration State

    // Configuration State
    private lateinit var apiToken: String

    // endregion

    // region Offline Booking Events

    private fun chargerEventOffline(evenType:String){
        startEndBookingsWorker(this,apiToken)
        // The event work runs off the main thread, and only after the worker has been started with
        // the token.
        lifecycleScope.launch(Dispatchers.IO){
            chargerEventOfflineWork(evenType,this@ChargerControlActivity)
        }
    }



    /**
     * apiToken and bookingObj are lateinit and must be set before this is called. The outer catch
     * only covers the synchronous part, not the launched coroutine.
     */
    private fun endBookingOffline(paymentPending: Boolean) {
        try{
            startEndBookingsWorker(this,apiToken)
            // The button is disabled and the animations are switched at once, before the IO work.
            // This blocks repeat taps while the events are being queued.
            binding.endBooking.showProgress {  }
            binding.endBooking.isEnabled = false
            binding.boltControlChargingLottieView.visibility = View.GONE
            binding.boltControlDischargingLottieView.visibility = View.VISIBLE

            //setting inactive booking
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // While the charger still reads as charging, a StopCharging event is stored
                    // first and the local status is set to STOPPED. This puts it ahead of the
                    // EndBooking event written below.
                    if (isStatusCharging(bookingObj.chargerDetails.charger)) {
                        val jsonObject = JsonObject()
                        bookingObj.chargerDetails.charger.chargerStatus = "STOPPED"
                        jsonObject.addProperty("energyConsumed", energyConsumed)
                        jsonObject.addProperty(
                            "chargingEnd", currentTime
                        )
                        jsonObject.addProperty("chargerStatus", "STOPPED")
                        val chargerBookingEvents = ChargerBookingEvents()
                        chargerBookingEvents.bookingId = bookingObj.booking.id
                        chargerBookingEvents.request = jsonObject.toString()
                        chargerBookingEvents.evenType = "StopCharging"
                        chargerBookingEvents.timeStamp = currentTime
                        mainRepository.insertOrUpdateEventBookingEvents(this@ChargerControlActivity, chargerBookingEvents)
                    }
                    // A fresh payload carries only energyConsumed. The pending-payment branch adds
                    // amount 0.
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("energyConsumed", energyConsumed)

                    if(paymentPending){
                        jsonObject.addProperty("amount", 0)
                        val chargerBookingEvents = ChargerBookingEvents()
                        chargerBookingEvents.bookingId = bookingObj.booking.id
                        chargerBookingEvents.request = jsonObject.toString()
                        chargerBookingEvents.evenType = "EndBooking"
                        chargerBookingEvents.timeStamp = currentTime
                        mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)

                    }
                    else{

                        if (isStatusChargingStopped(bookingObj.chargerDetails.charger)) {
                            val chargerBookingEvents = ChargerBookingEvents()
                            chargerBookingEvents.bookingId = bookingObj.booking.id
                            chargerBookingEvents.request = jsonObject.toString()
                            chargerBookingEvents.evenType = "EndBooking"
                            chargerBookingEvents.timeStamp = currentTime
                            mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)
                        }else {
                            // This StopCharging event is written on its own coroutine, so it is
                            // not ordered with the EndBooking insert that follows.
                            if (energyConsumed > 0.0) {
                                chargerEventOffline("StopCharging")
                                val chargerBookingEvents = ChargerBookingEvents()
                                chargerBookingEvents.bookingId = bookingObj.booking.id
                                chargerBookingEvents.request = jsonObject.toString()
                                chargerBookingEvents.evenType = "EndBooking"
                                chargerBookingEvents.timeStamp = currentTime
                                mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)

                            } else {
                                val chargerBookingEvents = ChargerBookingEvents()
                                chargerBookingEvents.bookingId = bookingObj.booking.id
                                chargerBookingEvents.request = jsonObject.toString()
                                chargerBookingEvents.evenType = "EndBooking"
                                chargerBookingEvents.timeStamp = currentTime
                                mainRepository.insertChargerBookingEvents(this@ChargerControlActivity, chargerBookingEvents)

                            }
                        }
                    }
                    // The cast must hold. Otherwise the exception is caught below and the UI step
                    // is skipped.
                    val cachedActiveBookings=mainRepository.getActiveBookingsOffline(this@ChargerControlActivity) as ArrayList<Booking>
                    // Drop this booking from the cached active bookings
                    cachedActiveBookings.removeAll { booking -> booking.id == bookingObj.booking.id }
                    mainRepository.saveActiveBookingList(this@ChargerControlActivity, cachedActiveBookings)
                    // View updates must run on the main thread, since this coroutine runs on IO.
                    withContext(Dispatchers.Main) {
                        endBookingOfflineUi(this@ChargerControlActivity)
                    }



                } catch (e: Exception) {
                    // Failures are only printed. The booking stays in the cache and the UI is not
                    // updated.
                    e.printStackTrace()
                }
            }










        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    // endregion

    // region View State Observers

    private fun observeViewStates() {
        // Collection is tied to lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            bookingManager.userBookingViewStateFlow.collect { state ->
                handleUserBookingViewState(state)
            }
        }
    }

    // endregion

    // region Charger Monitor Dialog

    private fun handleDialogState(state: ChargerMonitorDialogViewState) {
        when (state) {
            is ChargerMonitorDialogViewState.None -> {
                dismissProcessDialogIfShown()
            }
            is ChargerMonitorDialogViewState.ConnectingToCharger -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectingToCharger)
            }
            is ChargerMonitorDialogViewState.GettingThingsReady -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.GettingThingsReady)
            }

            is ChargerMonitorDialogViewState.SyncingChargerLogs -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.SyncingChargerLogs)
            }

            is ChargerMonitorDialogViewState.StartingCharging -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.StartingCharging)
            }

            is ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.OcppVehicleCompatibilityTest)
            }

            is ChargerMonitorDialogViewState.PauseChargingRequest -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.PauseChargingRequest)
            }

            is ChargerMonitorDialogViewState.PausingCharging -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.PausingCharging)
            }

            is ChargerMonitorDialogViewState.ConnectToChargerToEndBooking -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.ConnectToChargerToEndBooking)

            }

            is ChargerMonitorDialogViewState.EndBookingRequest -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.EndBookingRequest)
            }
            is ChargerMonitorDialogViewState.EndingBooking -> {
                showChargerMonitorDialog(ChargerMonitorDialogViewState.EndingBooking)
            }
        }
    }

    private fun showChargerMonitorDialog(viewState : ChargerMonitorDialogViewState) {
        Timber.d("omega showChargerMonitorDialog called with viewState: $viewState - previousDialogState: $previousDialogState")

        // Check if this is the same state as previous
        if (previousDialogState == viewState) {
            Timber.d("omega Dialog state unchanged, skipping update: $viewState")
            return
        }

        // Update previous state
        previousDialogState = viewState

        val tag = "ChargingMonitorDialogFragment"

        // The existing dialog is reused by tag so only one monitor dialog is ever added. The tag
        // must match the one in dismissProcessDialogIfShown.
        val existing: ChargingMonitorDialogFragment? =
            supportFragmentManager.findFragmentByTag(tag) as? ChargingMonitorDialogFragment

        if (existing != null) {
            existing.populateDialogViews(viewState)
        } else {
            ChargingMonitorDialogFragment
                .newInstance(ChargerMonitorUtils.getDialogType(viewState))
                .apply {
                    // The listener is handed over before show(). dialogCallback is lateinit, so it
                    // must be assigned before the first dialog is created, or this throws.
                    dialogCallback = this@ChargerControlActivity.dialogCallback
                }
                .show(supportFragmentManager, tag)
        }

        // Schedule auto-clear for eligible states
        if (ChargerMonitorUtils.isStateEligibleForAutoDismiss(viewState)) {
            // Any pending clear is cancelled first, so an older timer cannot wipe a newer eligible
            // state after 15000 ms (15 s). A non-eligible state does not cancel a clear that is
            // already scheduled.
            dialogDismissHandler?.removeCallbacksAndMessages(null)
            dialogDismissHandler = android.os.Handler(android.os.Looper.getMainLooper()).apply {
                postDelayed({
                    dialogViewModel.clearDialogState()
                }, 15000L)
            }
        }
    }

    private fun dismissProcessDialogIfShown() {
        val tag = "ChargingMonitorDialogFragment"
        val existingFragment = supportFragmentManager.findFragmentByTag(tag) as? ChargingMonitorDialogFragment
        existingFragment?.dismiss()
        // Reset the previous state when dismissing dialog
        previousDialogState = ChargerMonitorDialogViewState.None
    }

    private fun callCustomerSupportNumber(phoneNumber: String) {
        // The number is sanitised before it is put into the tel: URI. ACTION_DIAL only opens the
        // dialer, so no call is placed without the user.
        val formattedNumber = ChargerMonitorUtils.sanitizePhoneNumber(phoneNumber)
        val dialIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$formattedNumber")
        }
        startActivity(dialIntent)
    }

    // endregion

}
