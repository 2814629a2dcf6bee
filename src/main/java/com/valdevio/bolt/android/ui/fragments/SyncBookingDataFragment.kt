/*
 * Shows a timed progress display while the SDK manager syncs charger logs, then moves to a status
 * screen. onCreateView registers a callback with the shared manager and starts a one-minute
 * countdown that ticks every second. The callback turns packet types into stage flags, and each
 * tick advances two counters that setProgressViews shows only up to the current stage's cap.
 * Completion pins the display at its maximum and navigates with syncSuccess true after 1.5
 * seconds, while failure navigates at once with false. When the countdown runs out the host
 * activity is finished, and onDestroy cancels the countdown and swaps out the callback.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.selviLix.android.BoltSdk
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSyncBookingDataBinding
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController

import timber.log.Timber

class SyncBookingDataFragment : Fragment() {

  /**
   * Stage flags, written only by the callback and read on every tick; each packet type ends the
   * stage before it and starts its own.
   */
  private var isSummarySyncInProgress: Boolean = false
  private var isSummarySyncComplete: Boolean = false
  private var isEventSyncInProgress: Boolean = false
  private var isEventSyncComplete: Boolean = false
  private var isPowerSyncInProgress: Boolean = false
  private var isPowerSyncComplete: Boolean = false
  private var isDetailSyncInProgress: Boolean = false

  /**
   * Advanced by 1 and by 8 on every tick, but shown only while under the current stage's cap, so
   * they can run ahead of the display.
   */
  private var finalProgressToSet: Int = 0
  private var finalDataBytesProgressToSet: Int = 0

  private lateinit var binding: FragmentSyncBookingDataBinding
  val manager = BoltSdk.boltManager

  private val syncTimeoutDuration = 60000L // 1 minute
  /**
   * Denominator in every progress text, and the value the byte counter is pinned to on completion.
   */
  private val syncMaxDataTransferLimit = 500


  /**
   * Per-stage caps: the counters are displayed only while below these, and the display then holds
   * until the next stage raises the counters to the cap.
   */
  private val summaryProgressLimit = 30
  private val summaryDataBytesProgressLimit = 150

  private val eventProgressLimit = 60
  private val eventDataBytesProgressLimit = 300

  private val powerProgressLimit = 70
  private val powerDataBytesProgressLimit = 350

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSyncBookingDataBinding.inflate(layoutInflater)
    binding.syncLogsProgressText.text = getString(
      R.string.sync_data_transfer_kb_initial_text,
      "0",
      syncMaxDataTransferLimit.toString()
    )
    // The manager is shared through BoltSdk, so this callback stays registered there until
    // onDestroy replaces it.
    manager.setSyncLogsCallBack(syncLogsManagerCallback)
    // Each tick calls setProgressViews; the countdown is stopped only by onDestroy, not by
    // completion or failure.
    timer.start()

    return binding.root
  }

  private var syncLogsManagerCallback: BoltManager.SyncLogsCallback =
    object : BoltManager.SyncLogsCallback {
      override fun onSyncStarted(message: String) {
        // Only sets the first stage flag, with no isAdded check, so later ticks animate the
        // summary stage.
        isSummarySyncInProgress = true
        Timber.d("SyncLogsNew: onSyncStarted")
      }

      override fun onSyncInProgress(message: String, packetType: ChargerLogType) {

        if (!isAdded) {
          return
        }

        Timber.d("SyncLogsNew: onSyncInProgress-> %s, %s", message, packetType.toString())

        // EVENT ends summary, POWER ends event, and DETAIL ends power and also marks summary
        // complete; any other type changes nothing.
        when (packetType) {
          ChargerLogType.EVENT -> {
            isSummarySyncInProgress = false
            isSummarySyncComplete = true

            isEventSyncInProgress = true
          }

          ChargerLogType.POWER -> {
            isEventSyncInProgress = false
            isEventSyncComplete = true

            isPowerSyncInProgress = true
          }

          ChargerLogType.DETAIL -> {
            isPowerSyncInProgress = false
            isPowerSyncComplete = true
            isSummarySyncComplete = true

            isDetailSyncInProgress = true
          }

          else -> {}
        }

      }

      override fun onSyncCompleted(message: String) {

        if (!isAdded) {
          return
        }

        // Logs the counters as they stood before being pinned below.
        Timber.d("SyncLogsNew: onSyncCompleted\nfinalProgressValue: %d\nfinalDataBytes: %d", finalProgressToSet, finalDataBytesProgressToSet)
        // Pinning both counters to 100 and the limit makes every later tick return early in
        // setProgressViews, so the display stays at the maximum.
        finalProgressToSet = 100
        finalDataBytesProgressToSet = syncMaxDataTransferLimit

        binding.syncLogsProgressBar.progress = finalProgressToSet
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          syncMaxDataTransferLimit.toString(),
          syncMaxDataTransferLimit.toString(),
        )

        Timber.d("SyncLogsNew: onSyncCompleted\nfinalProgressBarValue: %d\nfinalDataBytesValue: %s", binding.syncLogsProgressBar.progress, binding.syncLogsProgressText.text.toString())

        // Called before the delayed navigation, so it runs even if the fragment is detached before
        // the delay ends.
        manager.onDestroy()

        // The main-looper handler runs the navigation on the UI thread 1500 ms later, and it is
        // skipped if the fragment has been detached by then.
        Handler(Looper.getMainLooper()).postDelayed({
          if (isAdded) {

            val action = bundleOf(Pair("syncSuccess", true))

            safeNavigateFromNavController(
              R.id.action_syncBooking_to_syncBookingStatus,
              action
            )
          }
        }, 1500)


      }

      // Unlike completion, this navigates at once with syncSuccess false and leaves the display as
      // it was.
      override fun onSyncFailed() {

        if (!isAdded) {
          return
        }

        manager.onDestroy()
        val action = bundleOf(Pair("syncSuccess", false))
        safeNavigateFromNavController(
          R.id.action_syncBooking_to_syncBookingStatus,
          action
        )
      }

    }

  /**
   * Example: EVENT arrives after 12 ticks, with counters at 12/96. The next tick makes them
   * 13/104, the summary-complete block raises them to 30/150 and shows that, and the event block
   * shows them again. Later ticks show 31/158 onward until the bar stops at 59 and the text at
   * 294, the last values under 60 and 300.
   */
  private fun setProgressViews() {

    if (finalProgressToSet == 100 && finalDataBytesProgressToSet == syncMaxDataTransferLimit) {
      return
    }

    // The counters advance on every tick even while the display is held at a cap.
    finalProgressToSet++
    finalDataBytesProgressToSet += 8

    // Starting from 0/0, this shows 1 to 29 on the bar and 8 to 144 in the text, then holds.
    if (isSummarySyncInProgress) {

      if (finalProgressToSet < summaryProgressLimit) {
        binding.syncLogsProgressBar.progress = finalProgressToSet
      }

      if (finalDataBytesProgressToSet < summaryDataBytesProgressLimit) {
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          finalDataBytesProgressToSet.toString(),
          syncMaxDataTransferLimit.toString()
        )
      }

    } else if (isSummarySyncComplete) {

      // Runs on every tick until DETAIL starts, and only raises the counters to 30/150 while they
      // are below it.
      if (
        (isEventSyncComplete == false ||
        isPowerSyncComplete == false ||
        isDetailSyncInProgress == false) &&
        finalProgressToSet < summaryProgressLimit
      ) {
        finalProgressToSet = summaryProgressLimit
        finalDataBytesProgressToSet = summaryDataBytesProgressLimit
        binding.syncLogsProgressBar.progress = finalProgressToSet
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          finalDataBytesProgressToSet.toString(),
          syncMaxDataTransferLimit.toString()
        )
      }

    }

    if (isEventSyncInProgress) {

      if (finalProgressToSet < eventProgressLimit) {
        binding.syncLogsProgressBar.progress = finalProgressToSet
      }

      if (finalDataBytesProgressToSet < eventDataBytesProgressLimit) {
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          finalDataBytesProgressToSet.toString(),
          syncMaxDataTransferLimit.toString()
        )
      }

    } else if (isEventSyncComplete) {

      // Likewise raises the counters to 60/300 while they are below it, until both power-complete
      // and detail-in-progress are set.
      if (
        (isPowerSyncComplete == false ||
        isDetailSyncInProgress == false) &&
        finalProgressToSet < eventProgressLimit
      ) {
        finalProgressToSet = eventProgressLimit
        finalDataBytesProgressToSet = eventDataBytesProgressLimit
        binding.syncLogsProgressBar.progress = finalProgressToSet
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          finalDataBytesProgressToSet.toString(),
          syncMaxDataTransferLimit.toString()
        )
      }

    }

    // Reached right after the event-complete block has raised the counters to 60/300, so the bar
    // shows 60 to 69 and the text 300 to 348.
    if (isPowerSyncInProgress) {

      if (finalProgressToSet < powerProgressLimit) {
        binding.syncLogsProgressBar.progress = finalProgressToSet
      }

      if (finalDataBytesProgressToSet < powerDataBytesProgressLimit) {
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          finalDataBytesProgressToSet.toString(),
          syncMaxDataTransferLimit.toString()
        )
      }

    } else if (isPowerSyncComplete) {

      if (isDetailSyncInProgress == false) {
        finalProgressToSet = powerProgressLimit
        finalDataBytesProgressToSet = powerDataBytesProgressLimit
        binding.syncLogsProgressBar.progress = finalProgressToSet
        binding.syncLogsProgressText.text = getString(
          R.string.sync_data_transfer_kb_initial_text,
          finalDataBytesProgressToSet.toString(),
          syncMaxDataTransferLimit.toString()
        )
      }

    }

    // The detail stage has no cap: the counters are shown as they rise on each tick until
    // completion pins them.
    if (isDetailSyncInProgress) {
      binding.syncLogsProgressBar.progress = finalProgressToSet
      binding.syncLogsProgressText.text = getString(
        R.string.sync_data_transfer_kb_initial_text,
        finalDataBytesProgressToSet.toString(),
        syncMaxDataTransferLimit.toString()
      )
    }

  }

  private val timer = object : CountDownTimer(syncTimeoutDuration, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
      setProgressViews()
    }

    // Finishes the host activity sixty seconds after the countdown starts, unless onDestroy has
    // cancelled it first.
    override fun onFinish() {
      activity?.finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops ticks from updating the binding of a destroyed fragment.
    timer.cancel()
    // Drops the reference the SDK-wide manager keeps to this destroyed fragment.
    manager.setSyncLogsCallBack(object : BoltManager.SyncLogsCallback {})
  }

}
