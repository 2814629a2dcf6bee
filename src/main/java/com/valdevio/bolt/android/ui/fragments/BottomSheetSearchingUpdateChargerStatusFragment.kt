/*
 * Searches for one charger through the shared charger manager and pings it to refresh its status,
 * inside an expanded bottom sheet with a countdown. onCreateView registers the callback, builds
 * the user from saved preferences, then starts the search and the timer. onChargerFound pings the
 * charger by its bleName, and onChargerPing posts true to the activity-scoped view model and
 * dismisses the sheet. An error, or the timer running out, hides the countdown and leaves a
 * message in its place. Every dismissal sends a navigation result, and onDestroy cancels the timer
 * and detaches the callback only if the manager still holds this sheet's one.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.BoltChargersOnMap
import com.selviLix.android.api.v3.data.NearestChargersListOnMap
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.data.EarningsData
import com.selviLix.android.managers.BoltManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentBottomSheetSearchingUpdateChargerStatusBinding
import com.valdevio.bolt.android.ui.extensions.setNavigationResult
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.viewmodels.MyChargerViewModel

import java.util.concurrent.TimeUnit

class BottomSheetSearchingUpdateChargerStatusFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentBottomSheetSearchingUpdateChargerStatusBinding
    private val sharedViewModel: MyChargerViewModel by activityViewModels()
    private val boltManager =  BoltSdk.boltManager

    private lateinit var boltUser: BoltUser
    private lateinit var chargerId: String
    private val TIMEOUT_DURATION = 150000L // 2.5 minutes
    /**
     * Ticks once a second. The timer is built at construction but only started in onCreateView
     * after binding is set, so onTick and onFinish never run before the layout exists.
     */
    private val timer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Splits the remaining time into minutes and leftover seconds, for example 149000 ms
            // gives 2 minutes and 149 - 120 = 29 seconds, shown as "02:29".
            val countdownMessage =
                "%02d:%02d".format(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(
                                    millisUntilFinished
                                )
                            )
                )

            binding.bottomSheetUpdateStatusSearchingTimeoutTextView.text = countdownMessage
        }

        // Runs only if neither onChargerPing nor onError ended the search first; it hides the
        // countdown and shows the unable-to-locate text.
        override fun onFinish() {
            binding.bottomSheetUpdateStatusSearchingInstructionInfoTextView.text = ""
            binding.bottomSheetUpdateStatusSearchingTimeoutTextView.visibility = View.GONE
            binding.bottomSheetUpdateStatusSearchingTextView.visibility = View.GONE
            binding.bottomSheetUpdateStatusSearchingInstructionInfoTextView.text =
                getString(R.string.unable_to_locate_charger)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBottomSheetSearchingUpdateChargerStatusBinding.inflate(layoutInflater)
        // Registered before searchCharger so that the search's results reach this sheet's
        // callback.
        boltManager.setCallBack(boltManagerCallback)

        // If the argument is absent, calling toString on the null value yields the text "null",
        // which is then searched for.
        chargerId = arguments?.getString("chargerId").toString()


            // Requires a user saved in preferences with a non-null id; otherwise the !! operators
            // throw NullPointerException.
            val user = getUserFromPrefs(requireActivity())!!
            boltUser = BoltUser.Builder(
                requireActivity(),
                "YOUR_BUSINESS_CODE",
                user.id!!
            )
                .setEmail(user.email)
                .setPhoneNumber(user.phone)
                .build()

            // Starts the chain that searchCharger, onChargerFound and then onChargerPing complete.
            // The timer started next bounds how long the sheet waits.
            boltManager.searchCharger(boltUser, chargerId)
            timer.start()


        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialogTheme
        )
    }

    override fun onStart() {
        super.onStart()
        // The fragment's root view sits inside the dialog's bottom-sheet container, so its parent
        // is the view the behavior is attached to.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Forces the sheet fully open so the whole content shows without the user dragging it up.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one from onChargerPing, so the result is sent
        // however the sheet closes.
        setNavigationResult("resume", "action")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks that would write to the binding after the sheet is gone.
        timer.cancel()
        // The shared manager outlives this sheet, so it lets go of this sheet's callback.
        if (boltManager.callback === boltManagerCallback) boltManager.removeCallBack()
    }

    /**
     * Of all these overrides, only onChargerPing, onChargerFound and onError act; the rest just
     * delegate to the interface's default.
     */
    private val boltManagerCallback = object : BoltManager.Callback {

        override fun onDeviceDisconnected() {
            super.onDeviceDisconnected()
        }

        override fun onChargerById(charger: BoltCharger) {
            super.onChargerById(charger)
        }

        override fun onChargerConnected(message: String) {
            super.onChargerConnected(message)
        }

        override fun onChargerPing(message: String) {
            super.onChargerPing(message)
            // The manager may call back after the sheet is detached, when requireContext would
            // throw, so the work is skipped then.
            if (isAdded) {
                Toast.makeText(requireContext(), getString(R.string.status_updated), Toast.LENGTH_SHORT).show()
                // postValue hands the value to the main thread, so this works on whichever thread
                // the manager calls back. Observers in the same activity see the status change.
                sharedViewModel.updateChargerStatus.postValue(true)
                dismiss()
            }
        }

        override fun onChargerReviewTagsLoaded(reviewTags: List<ReviewDetailsChargerResponseModel>) {
            super.onChargerReviewTagsLoaded(reviewTags)
        }

        override fun onChargerUpdateError(message: String) {
            super.onChargerUpdateError(message)
        }

        override fun onChargerUpdated(charger: BoltCharger) {
            super.onChargerUpdated(charger)
        }

        override fun onChargerDisconnected() {
            super.onChargerDisconnected()
        }

        override fun onChargersAvailable(
            chargers: List<BoltChargersOnMap>,
            chargersCountOnMap: List<BoltChargersOnMap>
        ) {
            super.onChargersAvailable(chargers, chargersCountOnMap)
        }

        // The chargerId and status arguments are ignored. The ping goes to the bleName, with the
        // same user the search used.
        override fun onChargerFound(chargerId: String, bleName: String, status: String) {
            if(isAdded) {
                boltManager.pingCharger(bleName, boltUser)
            }
        }

        override fun onError(message: String) {

            // Cancelling the timer here keeps onFinish from later replacing the error message with
            // the unable-to-locate text.
            if(isAdded) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

                binding.bottomSheetUpdateStatusSearchingInstructionInfoTextView.text = message
                binding.bottomSheetUpdateStatusSearchingTimeoutTextView.visibility = View.GONE
                binding.bottomSheetUpdateStatusSearchingTextView.visibility = View.GONE
                timer.cancel()
            }

        }

        override fun onMyChargersAvailable(chargers: List<BoltCharger>) {
            super.onMyChargersAvailable(chargers)
        }

        override fun onMyChargersBookingsListAvailable(chargers: ArrayList<EarningsData>) {
            super.onMyChargersBookingsListAvailable(chargers)
        }

        override fun onNearestChargersListAvailable(NearestChargers: List<NearestChargersListOnMap>) {
            super.onNearestChargersListAvailable(NearestChargers)
        }
    }

}
