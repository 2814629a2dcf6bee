/*
 * Runs a staged charger diagnostic on screen: it connects to a charger through the manager's BLE
 * discovery, activates it, books it, switches charging off and on, books it a second time, then
 * shows a pass or fail result. Control moves through the manager callback. Each handler sets a
 * flag and calls the next private step, which calls the manager at once when auto is true or shows
 * a button that does. A one-minute timer runs each booking and drives the charging checks. A
 * five-minute timer, started by the run button, marks the run failed if the second booking has not
 * ended by then.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.managers.ChargerDiagnosticsManager
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentChargerDiagnosticsBinding
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import java.util.concurrent.TimeUnit
import timber.log.Timber

class ChargerDiagnosticsFragment : Fragment() {
  /**
   * Used both as the booking length passed to bookCharger and as the span of the booking timer, so
   * the 45 s and 30 s marks fall inside it.
   */
  private val TIMEOUT_DURATION: Long = 1000 * 60  // one minute
  /**
   * Overall limit of 300,000 ms for the whole run, counted by timerToFailCondition from the tap on
   * the run button.
   */
  private val TIMEOUT_DURATION_FAILED_CONDITION: Long = 1000 * 60 * 5  // five minutes

  private lateinit var binding: FragmentChargerDiagnosticsBinding
  private lateinit var chargerDiagnosticsManager: ChargerDiagnosticsManager
  private lateinit var boltUserBuilder: BoltUser.Builder
  /**
   * Set by the first onChargerBooked and never cleared, so a later connection after activation
   * does not book again.
   */
  private var bookingStarted: Boolean = false
  /**
   * False during the first booking; onBleBookingEnded sets it and starts the second booking, after
   * which booking events and timer ticks update step 6 and 7 rows instead of 4 and 5.
   */
  private var manualEnd: Boolean = false
  /**
   * True unless the manual switch is checked; when false each step waits for a button tap.
   */
  private var auto: Boolean = true
  /**
   * Starts true and is cleared by any failed charge-state check in either booking; read when the
   * second booking ends to pick the result row.
   */
  private var diagnosticsStatus: Boolean = true
  /**
   * Set only when the second booking ends, so the five-minute timer does not then overwrite the
   * result.
   */
  private var diagnosticsCompleted: Boolean = false
  /**
   * Decides what a connection leads to: before activation, activateCharger; after it, bookCharger.
   */
  private var chargerActivated: Boolean = false
  /**
   * Filled from the chargerId argument in onCreateView and sent with each activation request.
   */
  var chargerId: String = ""

  /**
   * Handlers that touch binding first check isAdded, so events arriving after the fragment leaves
   * are dropped.
   */
  private var callback = object : ChargerDiagnosticsManager.Callback {
    override fun onConnectingToCharger() {
      if (isAdded.not()) {
        return
      }

      Timber.d("Connecting to charger")
      binding.connectionStatus.text = getString(R.string.connecting_to_charger)
    }

    // The first connection ticks step 1 and activates; the connection made after activation ticks
    // step 3 and books unless a booking already started.
    override fun onChargerConnected() {
      if (isAdded.not()) {
        return
      }

      binding.connectionStatus.text = getString(R.string.connected_to_charger)
      if (chargerActivated.not()) {
        binding.step1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        activateCharger()
      } else {
        binding.step3.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        if (!bookingStarted) {
          bookCharger()
        }
      }
    }

    // Hides the activate and run buttons, then reconnects; the next onChargerConnected takes the
    // booking branch since chargerActivated is now true.
    override fun onChargerRegisteredAndActivated() {
      if (isAdded.not()) {
        return
      }

      binding.activate.visibility = View.GONE
      binding.runDiagnostics.visibility = View.GONE
      binding.step2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
      chargerActivated = true
      connectToCharger()
    }

    override fun onActivationAttemptSuccessful() {

    }

    // Fires for both bookings, with manualEnd picking step 4 or step 6; the same timer is
    // restarted for the second one. step4Status1 ticked here may later be replaced by a red mark
    // from onChargingStarted.
    override fun onChargerBooked(message: String) {
      if (isAdded.not()) {
        return
      }

      bookingStarted = true
      binding.book.visibility = View.GONE
      if (!manualEnd) {
        binding.step4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
      } else {
        binding.step6.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
      }
      binding.step4Status1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
      timer.start()
    }

    override fun onChargingStarted(message: String) {
      if (isAdded.not()) {
        return
      }

      Timber.d(message)

      // Reads isChargerOn 2,000 ms later rather than at once; the delayed block checks isAdded
      // again because the fragment can leave during the wait.
      val handler = Handler(Looper.getMainLooper())
      handler.postDelayed({
        if (isAdded.not()) {
          return@postDelayed
        }
        Timber.d("Charging status : ${chargerDiagnosticsManager.isChargerOn()}")
        // A charger still off after starting fails the run.
        if (chargerDiagnosticsManager.isChargerOn()) {
          binding.step4Status1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        } else {
          diagnosticsStatus = false
          binding.step4Status1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_red_circle_bg, 0)
        }
      }, 2000L)
    }

    override fun onChargingStopped(message: String) {
      if (isAdded.not()) {
        return
      }

      Timber.d(message)

      val handler = Handler(Looper.getMainLooper())
      handler.postDelayed({
        if (isAdded.not()) {
          return@postDelayed
        }
        Timber.d("Charging status : ${chargerDiagnosticsManager.isChargerOn()}")
        // The reverse check: a charger still on after stopping fails the run.
        if (chargerDiagnosticsManager.isChargerOn()) {
          diagnosticsStatus = false
          binding.step4Status2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_red_circle_bg, 0)
        } else {
          binding.step4Status2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        }
      }, 2000L)
    }

    override fun onBleBookingEnded(message: String) {
      if (isAdded.not()) {
        return
      }

      Timber.d(message)
      // First end marks step 5 and books again for one minute, which comes back through
      // onChargerBooked with manualEnd now true; the second end finishes the run.
      if (!manualEnd) {
        manualEnd = true
        binding.step5.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        chargerDiagnosticsManager.bookCharger(TIMEOUT_DURATION)
      } else {
        diagnosticsCompleted = true
        binding.step7.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        // Any failed charge check from either booking shows the failed row here.
        if (diagnosticsStatus) {
          binding.step8.visibility = View.VISIBLE
          binding.step8.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_verified_tick, 0)
        } else {
          binding.step8.visibility = View.VISIBLE
          binding.step8.text = "Diagnostics failed"
          binding.step8.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_red_circle_bg, 0)
        }

      }
    }

    override fun onError(message: String) {
      Timber.d(message)
    }

    override fun onChargerDisconnected() {
      if (isAdded.not()) {
        return
      }

      Timber.d("Connection_attempt onChargerDisconnected")

      // Rebinds the connect button so a tap retries discovery without requesting activation.
      binding.connect.setOnClickListener {
        chargerDiagnosticsManager.startBleDiscoveryServiceToDiagnoseCharger(boltUserBuilder.build(), false)
      }
      // Before activation discovery restarts at once with activation requested; after activation
      // it waits for the tap.
      if (chargerActivated.not()) {
        chargerDiagnosticsManager.startBleDiscoveryServiceToDiagnoseCharger(boltUserBuilder.build(), chargerActivated.not())
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentChargerDiagnosticsBinding.inflate(layoutInflater)

    // Throws if the argument is missing, since !! fails on null.
    chargerId = arguments?.getString("chargerId")!!

    val user = getUserFromPrefs(requireActivity())
    val userId = user?.id

    chargerDiagnosticsManager = BoltSdk.chargerDiagnosticsManager
    // Fails with a NullPointerException when no user is stored, because userId is forced non-null.
    boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_APP_ID", userId!!)

    // Read at each step, so toggling mid-run changes only the steps not yet reached.
    binding.enableManual.setOnCheckedChangeListener { _, isChecked ->
      auto = !isChecked
    }

    // Starts discovery with activation requested, the manager's progress job and the five-minute
    // run limit together.
    binding.runDiagnostics.setOnClickListener {
      chargerDiagnosticsManager.startBleDiscoveryServiceToDiagnoseCharger(boltUserBuilder.build(), true)
      chargerDiagnosticsManager.startProgressJob(boltUserBuilder.build())
      timerToFailCondition.start()
    }

    binding.chargerDiagnosticsToolbar.setNavigationOnClickListener {
      activity?.finish()
    }

    boltUserBuilder = BoltUser.Builder(requireActivity(), "YOUR_BOLT_APP_ID", userId)

    // Registered after chargerId and the builder are set, since the handlers use both.
    chargerDiagnosticsManager.setCallBack(callback)
    return binding.root
  }

  private fun activateCharger() {
    if (auto) {
      chargerDiagnosticsManager.activateChargerToDiagnose(chargerId)
    } else {
      binding.activate.visibility = View.VISIBLE
      binding.activate.setOnClickListener {
        chargerDiagnosticsManager.activateChargerToDiagnose(chargerId)
      }
    }
  }

  private fun connectToCharger() {
    if (auto) {
      chargerDiagnosticsManager.startBleDiscoveryServiceToDiagnoseCharger(boltUserBuilder.build(), false)
    } else {
      binding.connect.visibility = View.VISIBLE
      binding.connect.setOnClickListener {
        chargerDiagnosticsManager.startBleDiscoveryServiceToDiagnoseCharger(boltUserBuilder.build(), false)
      }
    }
  }

  private fun bookCharger() {
    if (auto) {
      chargerDiagnosticsManager.bookCharger(TIMEOUT_DURATION)
    } else {
      // In manual mode swaps the connect button for the book button.
      binding.connect.visibility = View.GONE
      binding.book.visibility = View.VISIBLE
      binding.book.setOnClickListener {
        chargerDiagnosticsManager.bookCharger(TIMEOUT_DURATION)
      }
    }
  }

  /**
   * seconds is whole seconds left, so a tick at 45,400 ms gives 45 and charging stops; at 30 s
   * left charging restarts, given the remaining milliseconds.
   */
  private val timer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {  // 1s interval, one minute
    override fun onTick(millisUntilFinished: Long) {
      // Called on every tick, before the stop and start checks.
      chargerDiagnosticsManager.connectToDeviceIfRequired()

      val seconds = millisUntilFinished / 1000
      if (seconds == 45L) {
        chargerDiagnosticsManager.stopCharger()
      }
      if (seconds == 30L) {
        chargerDiagnosticsManager.startCharger(millisUntilFinished)
      }

      // Formats as mm:ss: 59,000 ms gives 0 minutes and 59 − 0 = 59 seconds, shown as 00:59.
      val timeLeft = String.format("%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
          TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
      if (!manualEnd) {
        binding.step4Timer.text = timeLeft
      } else {
        binding.step6Timer.text = timeLeft
        // In the second booking the timer ends the booking itself at 10 s left and cancels, so
        // onFinish does not end it a second time.
        if (seconds <= 10) {
          chargerDiagnosticsManager.endBooking()
          this.cancel()
        }
      }
    }

    // Ends the first booking when the full minute runs out; onBleBookingEnded then starts the
    // second booking.
    override fun onFinish() {
      chargerDiagnosticsManager.endBooking()
    }
  }

  private val timerToFailCondition = object : CountDownTimer(TIMEOUT_DURATION_FAILED_CONDITION, 1000) {  // 1s interval, five minutes
    override fun onTick(millisUntilFinished: Long) {
      // For example 275,000 ms shows as 04:35: 4 minutes, then 275 − 240 = 35 seconds.
      val timeLeft = String.format("%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
          TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
      binding.diagnosticsTimer.text = timeLeft
    }

    override fun onFinish() {
      // A run whose second booking has already ended keeps its own result row.
      if (!diagnosticsCompleted) {
        binding.step8.visibility = View.VISIBLE
        binding.step8.text = "Diagnostics failed"
        binding.step8.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_red_circle_bg, 0)
      }
    }
  }

  /**
   * Stops the manager's active job on every pause; both timers keep running until onDestroy.
   */
  override fun onPause() {
    super.onPause()
    chargerDiagnosticsManager.stopActiveJob()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancelling both timers stops their ticks from calling the manager and binding after
    // destruction.
    timer.cancel()
    timerToFailCondition.cancel()
    chargerDiagnosticsManager.stopActiveJob()
  }
}
