/*
 * Shows a bottom sheet that searches for a charger through the BoltManager and counts down a
 * two-and-a-half-minute timeout. onCreateView registers this fragment's SyncLogsCallback, starts
 * searchCharger and starts the timer. The timer writes into binding, so binding must be inflated
 * before it starts. On connection the callback stops the timer and, two seconds later, navigates
 * to the sync booking screen. syncScreenOpened carries that fact to onDestroy, which otherwise
 * installs a no-op callback.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.managers.BoltManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.BottomSheetSearchingSyncBookingBinding
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import java.util.concurrent.TimeUnit

class BottomSheetSearchingSyncBookingFragment : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSearchingSyncBookingBinding
    private lateinit var chargerId: String
    /**
     * 1000 × 60 × 2.5 is computed as a Double and truncated to Long, giving 150000 ms.
     */
    private val TIMEOUT_DURATION = (1000 * 60 * 2.5).toLong()
    private val boltManager: BoltManager = BoltSdk.boltManager
    private val timer: CountDownTimer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into whole minutes and leftover seconds: 149000 ms gives 2
            // minutes and 149 − 120 = 29 seconds, shown as 02:29.
            val time = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            binding.bottomSheetSyncBookingSearchingTimeoutTextView.text = time
        }

        override fun onFinish() {
            if (isAdded) binding.bottomSheetSyncBookingSearchingInstructionInfoTextView.text =
                getString(R.string.unable_to_locate_charger)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomSheetSearchingSyncBookingBinding.inflate(layoutInflater)
        // The callback is registered before searchCharger starts, so even an immediate connection
        // event reaches it.
        boltManager.setSyncLogsCallBack(callback)

        // Get Arguments
        chargerId = arguments?.getString("chargerId") as String

        // Get User from shared preferences
        val user = getUserFromPrefs(requireContext())
        val userId = user?.id
        // Like the chargerId cast above, which throws when the argument is absent, the !! requires
        // a stored user with a non-null id.
        val boltUser = BoltUser.Builder(requireActivity(), "YOUR_BOLT_CLIENT_ID", userId!!).build()

        // Search for the charger
        boltManager.searchCharger(boltUser, chargerId)

        //Start timer for timeout
        timer.start()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.AppBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the dialog's sheet container, and that container's
        // behavior is forced to expanded so the sheet opens at full height.
        val parentLayout: View = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parentLayout)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal and hands "resume" and "action" to setNavigationResult.
        setNavigationResult("resume", "action")
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        // Once the sync screen is opened it registers its own callback, which must not be replaced.
        if (!syncScreenOpened) boltManager.setSyncLogsCallBack(object : BoltManager.SyncLogsCallback {
            override fun onChargerConnected(chargerId: String) {}
            override fun onChargerDisconnected() {}
        })
    }

    /**
     * Set just before navigating to the sync screen and read in onDestroy.
     */
    private var syncScreenOpened = false

    private var callback = object : BoltManager.SyncLogsCallback {
        override fun onChargerConnected(chargerId: String) {
            if (isAdded){
                timer.cancel()
                binding.bottomSheetSyncBookingSearchingInstructionInfoTextView.text =
                    getString(R.string.connected_to_charger_successfully)
                // The delay leaves the success message visible for two seconds. isAdded is checked
                // again because the fragment may be gone when the post runs, and the id passed on
                // is the one reported by the connection.
                Handler(Looper.getMainLooper()).postDelayed({
                    //When connecting to the charger, the chargerId received when connection is successful is used.
                    val bundle = bundleOf("chargerId" to chargerId)

                    if ((isAdded)){
                        syncScreenOpened = true
                        safeNavigateFromNavController(
                            this@BottomSheetSearchingSyncBookingFragment,
                            R.id.action_bottomSheetSearchingSyncBookingFragment_to_sync_booking,
                            bundle)
                    }
                    }, 2000)
            }
        }

        override fun onChargerDisconnected() {
            if (isAdded) {
                // On disconnect the manager is asked to connect again, but only while this
                // fragment is attached.
                boltManager.connectToDevice()
            }
        }
    }

}
