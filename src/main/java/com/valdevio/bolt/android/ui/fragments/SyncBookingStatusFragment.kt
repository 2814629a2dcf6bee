/*
 * Shows the result of a data sync as a Lottie animation with a title, then closes the host
 * activity with a matching result code. The "syncSuccess" argument is read in onCreateView to pick
 * the success or failure visuals. It is also kept in a field that the animation-end callback reads
 * again to choose RESULT_OK or RESULT_CANCELED. After the animation ends, a 1500 ms delay on the
 * main looper runs before the activity finishes.
 */
package com.valdevio.bolt.android.ui.fragments

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSyncBookingStatusBinding

class SyncBookingStatusFragment : Fragment() {
    /**
     * Holds the sync outcome for the delayed callback. Only the value true counts as success, so
     * false and null both take the failure path.
     */
    var syncSuccess: Boolean? = false
    lateinit var fragmentSyncBookingStatusBinding: FragmentSyncBookingStatusBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentSyncBookingStatusBinding = FragmentSyncBookingStatusBinding.inflate(inflater)
        // With no arguments bundle this is null, and with a bundle lacking the key getBoolean
        // gives false. Either case shows the failure animation and later returns RESULT_CANCELED.
        syncSuccess = arguments?.getBoolean("syncSuccess")

        if(syncSuccess == true){
            fragmentSyncBookingStatusBinding.syncStatusDialogLottieView.setAnimation(R.raw.success_animation)
            fragmentSyncBookingStatusBinding.syncStatus.text = getString(R.string.data_sync_is_successful_title)
        }else{
            fragmentSyncBookingStatusBinding.syncStatusDialogLottieView.setAnimation(R.raw.failed_animation)
            fragmentSyncBookingStatusBinding.syncStatus.text = getString(R.string.data_sync_is_unsuccessful_title)
        }

        // Only onAnimationEnd does any work. The start, cancel and repeat callbacks are left
        // empty.
        fragmentSyncBookingStatusBinding.syncStatusDialogLottieView.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Set up the new handler
                val handler = Handler(Looper.getMainLooper())
                // The 1500 ms pause keeps the final frame on screen before the activity closes.
                // Nothing cancels the posted runnable, so it can still run after the view is gone.
                handler.postDelayed({
                    if (isAdded) {
                        if (syncSuccess == true) {
                            // The result must be set before finish() so the launching activity
                            // receives it.
                            requireActivity().setResult(Activity.RESULT_OK)
                        } else {
                            requireActivity().setResult(Activity.RESULT_CANCELED)
                        }
                        requireActivity().finish()
                    }
                    /*
                        If screen gets destroyed in between lottie animation then handler will not know about that and app will crash
                        so to fix that check is_added is true or false
                    */
                }, 1500)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        return fragmentSyncBookingStatusBinding.root
    }

}
