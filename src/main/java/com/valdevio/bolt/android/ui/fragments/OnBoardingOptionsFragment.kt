/*
 * Shows the onboarding choice screen. Skipping goes straight to the charger screen and tells the
 * host HomeActivity that the user is logged in, while the how-it-works tile opens the onboarding
 * video. The view binding lives only between onCreateView and onDestroyView, and a back press on
 * this screen closes the whole activity.
 */
package com.valdevio.bolt.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentOnboardingOptionsBinding
import com.valdevio.bolt.android.ui.activities.HomeActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController

class OnBoardingOptionsFragment : Fragment() {

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because the
     * backing field is null then.
     */
    private val binding get() = checkNotNull(introductionOptionBinding)
    private var introductionOptionBinding: FragmentOnboardingOptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        introductionOptionBinding = FragmentOnboardingOptionsBinding.inflate(inflater)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.onboardingSkipButton.setOnClickListener {
                // Navigation is requested before onLoggedIn runs, and the cast requires the host
                // activity to be HomeActivity.
                safeNavigateFromNavController(R.id.action_onboardingOptionFragment_to_chargerFragment)
                (activity as HomeActivity).onLoggedIn()
        }
        binding.howItWorksIntroLayout.setOnClickListener {
            safeNavigateFromNavController(R.id.action_onboardingOptionFragment_to_onboardingVideoFragment)
        }
        // Registered with viewLifecycleOwner, so the callback is removed along with the view;
        // while it is active it finishes the activity instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        introductionOptionBinding = null
    }
}
