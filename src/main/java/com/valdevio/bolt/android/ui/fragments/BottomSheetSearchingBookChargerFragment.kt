/*
 * Shows a bottom sheet that looks up a charger by id through the SDK booking manager and then
 * sends the user on to the next screen. onViewCreated registers a BookingManager callback, builds
 * a BoltUser from the stored user, and starts both the search and a countdown. The callback's
 * results cancel or replace that timer, update the sheet's views, log a charger-scanned event and
 * navigate. While the sheet is started, fused location updates keep currentLocation fresh so those
 * events can carry a position. The checkOcppConnectorStatus flag switches the timer between a
 * search countdown and a connector check that polls the connector status every few seconds.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.DialogInterface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.mirivo.common.logging.LocationEventData
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.data.Booking
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.utilities.isValidBoltId
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.BottomSheetSearchingBookChargerBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class BottomSheetSearchingBookChargerFragment : Hilt_BottomSheetSearchingBookChargerFragment() {

    /**
     * Used as the tag for every BoltLog debug entry written here.
     */
    private val className = this::class.java.simpleName

    private var searchChargerBinding: BottomSheetSearchingBookChargerBinding? = null
    /**
     * Valid only from onCreateView until onDestroy nulls the backing field; the booking callbacks
     * check isAdded before touching views.
     */
    private val binding get() = searchChargerBinding!!

    /**
     * Assigned in onViewCreated and replaced when the connector check starts, so onDestroy guards
     * it with isInitialized.
     */
    private lateinit var timer: CountDownTimer
    /**
     * setupTimer's percentage uses this as the full duration, so it must equal the running timer's
     * length; onCheckOcppConnectorStatus sets it to 90000 before creating its timer.
     */
    var TIMEOUT_DURATION: Long = 150000L  //  initial timer for charger search is 2.5 min

    private val bookingManager = BoltSdk.bookingManager
    /**
     * Built in onViewCreated; connector-check ticks pass it to getOcppConnectorStatus.
     */
    lateinit var boltUser: BoltUser

    /**
     * Activity-scoped, so the found charger and the reset charging times are still there on the
     * next screen.
     */
    private val sharedViewModel: BookChargerViewModel by activityViewModels()
    /**
     * When true, onTick and onFinish run the connector-check branch; set when a connector status
     * arrives, cleared when a charger is found or a timer finishes.
     */
    var checkOcppConnectorStatus: Boolean = false

    /**
     * Latest fix from locationCallback; while it is still null, scan events are logged without
     * location data.
     */
    private var currentLocation: Location? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient


    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field so the binding accessor and the timer can reach the views after this
        // method returns.
        searchChargerBinding = BottomSheetSearchingBookChargerBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the search is issued so no result is missed; removed in onDestroy.
        bookingManager.addCallback(bookingManagerCallback)
        Firebase.crashlytics.log("BottomSheetSearchingBookChargerFragment onViewCreated")
        val chargerId = arguments?.getString("chargerId")

        // Only an id that is present but malformed aborts; a null id skips the search but still
        // runs the countdown.
        if (chargerId != null && !isValidBoltId(chargerId)) {
            Toast.makeText(activity, getString(R.string.invalid_charger_id), Toast.LENGTH_SHORT)
                .show()
            findNavController().navigateUp()
            return
        }

        // Blocks until the data store emits its first user; both the user and its id are asserted
        // non-null.
        val user = runBlocking { dataStoreManager.getUser().first() }!!

        boltUser = BoltUser.Builder(
            requireActivity(),
            "YOUR_BOLT_APP_ID",
            user.id!!
        ).setEmail(user.email).setPhoneNumber(user.phone).build()

        // With no id, no search is sent and the sheet only shows the countdown until its timeout
        // message.
        if (chargerId != null)
            bookingManager.searchCharger(boltUser, chargerId)

        // Unless a connector check has already changed it, TIMEOUT_DURATION is 150000 here, so the
        // first tick shows about 02:30.
        timer = setupTimer(TIMEOUT_DURATION)
        timer.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The dialog places this view inside the sheet container that BottomSheetBehavior
        // controls, so expanding it shows the whole sheet at once.
        val parent = requireView().parent as View
        val bottomSheetBehaviour = BottomSheetBehavior.from(parent)
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED


        // Used as both the desired and the minimum interval, so fixes arrive at most once every
        // 120 seconds.
        val logLocationTimeInterval: Long = 120000
        fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        val logLocationRequest = LocationRequest.Builder(
            logLocationTimeInterval
        ).setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setMinUpdateIntervalMillis(logLocationTimeInterval).build()
        // Updates are delivered on the main looper, so currentLocation is only written on the main
        // thread; onStop removes them again.
        fusedLocationClient.requestLocationUpdates(
            logLocationRequest, locationCallback, Looper.getMainLooper()
        )

    }

    override fun onStop() {
        super.onStop()
        // The isInitialized check keeps onStop from throwing when onStart never assigned the
        // client.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Fixes that arrive after the fragment is detached are ignored.
            if (isAdded) {
                locationResult.lastLocation?.let {
                    currentLocation = it
                }
            }
        }
    }

    private val bookingManagerCallback = object : BookingManager.Callback {
        override fun onChargerFound(
            boltCharger: BoltCharger,
            message: String,
            chargerBleName: String?,
            chargerBleRssiStrength: Int?
        ) {
            // Results that arrive after the fragment has left are dropped.
            if (!isAdded) return
            BoltLog.addDebugLog(
                className,
                message + " with state " + boltCharger.charger?.chargerStatus
            )
            logChargerIdScannedEvent(
                boltCharger.charger?.chargerId,
                null,
                chargerBleName,
                chargerBleRssiStrength
            )
            // Stopped so onFinish cannot later overwrite the sheet with the timeout message.
            timer.cancel()

            //  Go To Book Charger Fragment
            val bundle =
                bundleOf("boltChargerObj" to BoltOkHttpClientBuilder.getGsonInstance().toJson(boltCharger))
            Timber.d("onChargerById navigating to bookChargerFragment")
            // Dismissed before navigating; the state-loss variant does not throw if the host's
            // state is already saved.
            dismissAllowingStateLoss()

            // Leaves connector-check mode, stores the charger for the next screen and zeroes any
            // earlier charging-time choice.
            checkOcppConnectorStatus = false
            sharedViewModel.searchedCharger = boltCharger
            sharedViewModel.selectedChargingTimeMinutes = 0
            sharedViewModel.selectedChargingTimeHours = 0

            // OCPI chargers go back to chargerFragment as a "searched_charger" fragment result;
            // all other chargers open the book-charger screen. Both routes carry the charger as
            // Gson JSON under "boltChargerObj".
            if (boltCharger.isOCPICharger()) {
                setFragmentResult("searched_charger", bundle)
                popBackStack(R.id.chargerFragment)
            } else {
                safeNavigateFromNavController(
                    R.id.action_bottomSheetSearchingChargerFragment_to_bookChargerFragment,
                    bundle
                )
            }
        }

        override fun onBoltLitePrivateChargerFound(chargerId: String?) {
            if (!isAdded) return
            BoltLog.addDebugLog(
                className,
                "Bolt lite private charger found, charger id : $chargerId"
            )
            logChargerIdScannedEvent(
                chargerId,
                null
            )
            //  Go To Charger Fragment
            Handler(Looper.getMainLooper()).postDelayed({
                // The pop waits 500 ms and checks isAdded again because the fragment may be gone
                // by then.
                if (isAdded) popBackStack(R.id.chargerFragment)
            }, 500)
        }

        override fun onFetchChargerError(chargerId: String?, message: String) {
            // Logged before the isAdded check, so the error is recorded even when the sheet is
            // already gone.
            BoltLog.addDebugLog(
                className,
                "Error while fetching charger details, $message, charger id : $chargerId"
            )
            Timber.e(message)
            if (!isAdded) return
            logChargerIdScannedEvent(
                chargerId,
                message
            )
            // Puts the error in the instruction text and hides the countdown and the searching
            // label; cancelling the timer keeps onFinish from replacing this message.
            binding.bottomSheetBookChargerSearchingInstructionInfoTextView.text = message
            binding.bottomSheetBookChargerSearchingTimeoutTextView.visibility = View.GONE
            binding.bottomSheetBookChargerSearchingTextView.visibility = View.GONE
            timer.cancel()
        }

        override fun onCheckOcppConnectorStatus(status: String, message: String) {
            if (!isAdded) return

            // The search timer is swapped for a 90-second connector-check timer; TIMEOUT_DURATION
            // changes first so the progress math divides by 90000.
            timer.cancel()

            TIMEOUT_DURATION = 90000L         //  1.5 min timer for reconnect/connectGun
            timer = setupTimer(TIMEOUT_DURATION)
            timer.start()

            checkOcppConnectorStatus = true
            // Only the exact status "AVAILABLE" shows the connect-gun image; any other status
            // shows the reconnect image.
            val drawable = if (status == "AVAILABLE") R.drawable.ic_connect_gun
            else R.drawable.ic_reconnect_gun

            binding.bottomSheetBookChargerSearchingImageView.setImageDrawable(
                ResourcesCompat.getDrawable(resources, drawable, null)
            )
            // Hides the search group and shows the connect-gun group that the connector-check
            // ticks update.
            binding.bottomSheetBookChargerSearchingGroup.visibility = View.GONE
            binding.bottomSheetBookChargerSearchingOcpiConnectGunGroup.visibility = View.VISIBLE
            binding.bottomSheetBookOcpiReconnectGunInstructionInfoTextView.text = message
        }

        override fun onError(message: String) {
            Timber.e(message)
            if (!isAdded) return
            // Handled like onFetchChargerError, but no charger id is available to log.
            BoltLog.addDebugLog(className, "Error when trying to get charger details, $message")
            logChargerIdScannedEvent(
                null,
                message
            )
            binding.bottomSheetBookChargerSearchingInstructionInfoTextView.text = message
            binding.bottomSheetBookChargerSearchingTimeoutTextView.visibility = View.GONE
            binding.bottomSheetBookChargerSearchingTextView.visibility = View.GONE
            timer.cancel()
        }

        override fun onBookingEnded(booking: Booking) {
            // Swaps to the success layout and restarts its animation from frame 0, then dismisses
            // after 1500 ms if still attached.
            if (isAdded) {
                binding.searchingBookChargerSearchLayout.visibility = View.GONE
                binding.searchingBookChargerPaymentSuccessLayout.visibility = View.VISIBLE
                binding.searchingBookChargerLottieView.setAnimation(R.raw.ic_generic_message_success)
                binding.searchingBookChargerLottieView.progress = 0f
                binding.searchingBookChargerLottieView.playAnimation()

                // Close the dialog fragment after some delay
                Handler(Looper.getMainLooper()).postDelayed({
                    if (isAdded) dismissAllowingStateLoss()
                }, 1500)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether after navigation, an error, a timeout or the user
        // closing the sheet, passing "resume" and "action" to setNavigationResult.
        setNavigationResult("resume", "action")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops ticks that would use binding after it is set to null below.
        if (::timer.isInitialized) timer.cancel()
        // Unregistered here so the SDK no longer calls into this fragment.
        bookingManager.removeCallback(bookingManagerCallback)
        searchChargerBinding = null
    }

    private fun logChargerIdScannedEvent(
        chargerId: String?,
        errorMessage: String?,
        chargerBleName: String? = null,
        chargerBleRssiStrength: Int? = null
    ) {
        // Left null unless a fix has arrived, so the logger receives no location then.
        var locationEventData: LocationEventData? = null
        currentLocation?.let {
            var accuracyInMeter: Float? = null
            // Vertical accuracy needs API 26 or higher; below that, and when the fix lacks it,
            // null is passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (it.hasVerticalAccuracy())
                    accuracyInMeter = it.verticalAccuracyMeters
            }
            locationEventData = LocationEventData(
                it.latitude, it.longitude,
                it.accuracy, it.altitude,
                it.bearing, it.speed,
                accuracyInMeter
            )
        }
        // Forwards the id, error, location and optional BLE name and signal strength as a single
        // charger-by-id event.
        RudderStackLogger.logChargerById(
            chargerId,
            errorMessage,
            locationEventData,
            chargerBleName,
            chargerBleRssiStrength
        )
    }

    private fun setupTimer(timerDuration: Long): CountDownTimer {
        // Ticks every 1000 ms over the given duration.
        return object : CountDownTimer(timerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (checkOcppConnectorStatus) {
                    //  If we are charger reconnecting or charger connecting
                    val progress = String.format(
                        Locale.ENGLISH, "%02d %s",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished),
                        getString(R.string.seconds_left)
                    )
                    // Polls on ticks whose whole seconds are a multiple of 5, e.g. 85000 ms gives
                    // 85 seconds and a poll, while 84000 ms does not poll.
                    val checkProgress = ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 5).toInt() == 0)

                    if (checkProgress) {
                        bookingManager.getOcppConnectorStatus(boltUser)
                    }
                    // Share elapsed as a percentage, e.g. with 90000 total and 45000 left: 45000 *
                    // 100 / 90000 = 50.
                    val percentage: Long = (TIMEOUT_DURATION - millisUntilFinished) * 100 / TIMEOUT_DURATION

                    // The animated setProgress overload needs API 24; older devices set the value
                    // directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        binding.bottomSheetBookOcpiReconnectGunProgressBar.setProgress(
                            percentage.toInt(),
                            true
                        )
                    } else {
                        binding.bottomSheetBookOcpiReconnectGunProgressBar.progress =
                            percentage.toInt()
                    }
                    // Whole seconds left with the localized suffix, e.g. 85000 ms gives "85"
                    // followed by that text.
                    binding.bottomSheetBookOcpiReconnectGunTimerTextView.text = progress
                } else {
                    //  If we are searching for charger
                    val progress = String.format(
                        Locale.ENGLISH, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        )
                    )
                    // Minutes and leftover seconds, e.g. 150000 ms gives 2 minutes and 150 - 120 =
                    // 30 seconds, shown as "02:30".
                    binding.bottomSheetBookChargerSearchingTimeoutTextView.text = progress
                }

            }

            override fun onFinish() {
                // A failed connector check shows the unable-to-connect text and closes the sheet
                // after 1500 ms; a failed search only shows its message and leaves the sheet open.
                if (checkOcppConnectorStatus) {
                    binding.bottomSheetBookOcpiReconnectGunInstructionInfoTextView.text =
                        getString(R.string.unable_to_connect)
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (isAdded) dismissAllowingStateLoss()
                    }, 1500)
                } else
                    binding.bottomSheetBookChargerSearchingInstructionInfoTextView.text =
                        getString(R.string.unable_to_locate_charger)
                // Cleared in both cases, so any later ticks or finishes use the search branch.
                checkOcppConnectorStatus = false
            }
        }
    }

}
