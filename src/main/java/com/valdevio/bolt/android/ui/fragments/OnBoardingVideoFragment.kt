/*
 * Plays a Lottie onboarding animation chosen by the stored user language, then sends the user on
 * and logs whether they skipped and how long the animation ran. The animator listener records
 * start and end times. The skip button cancels the animation, and the cancel callback navigates
 * with hasSkipped true. A natural finish instead swaps in a get-started button that navigates with
 * hasSkipped false. When the fromProfile argument is true, the bottom nav is hidden and leaving
 * pops back up; otherwise the user goes to the charger screen and HomeActivity.onLoggedIn is
 * called.
 */
package com.valdevio.bolt.android.ui.fragments

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController

import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.data.LanguageSelection
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentOnboardingVideoBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.activities.HomeActivity
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import timber.log.Timber

@AndroidEntryPoint
class OnBoardingVideoFragment : Hilt_OnBoardingVideoFragment() {

    /**
     * Valid only while the view exists; checkNotNull throws once onDestroyView has cleared the
     * backing field.
     */
    private val binding get() = checkNotNull(introductionVideoBinding)
    private var introductionVideoBinding: FragmentOnboardingVideoBinding? = null
    private var fromProfile: Boolean = false
    /**
     * Overwritten in onViewCreated with the fromScreen argument, which is null when arguments are
     * missing or lack that key.
     */
    private var fromScreen: String? = ""
    /**
     * Wall-clock milliseconds written by the animator callbacks; both start at 0.
     */
    private var animationStartTime: Long = 0L
    private var animationEndTime: Long = 0L

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        introductionVideoBinding = FragmentOnboardingVideoBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to false both when there are no arguments and when the key is missing.
        fromProfile = arguments?.getBoolean("fromProfile", false) ?: false
        fromScreen = arguments?.getString("fromScreen")
        if(fromProfile) hideBottomNav()
        setAnimationFile()
        // Cancelling instead of navigating here sends the skip through onAnimationCancel, so the
        // end time is recorded before navigation.
        binding.onboardingSkipVideo.setOnClickListener {
            binding.chargerOnboardingLottie.cancelAnimation() }
        binding.onboardingGetStarted.setOnClickListener {
            navigateToChargerFragment(false)
        }
        binding.chargerOnboardingLottie.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                animationStartTime=System.currentTimeMillis()
                Timber.d("On boarding animation has started")
            }

            // After a natural finish the user must press get started to leave, and the end time
            // stays fixed at this moment, so time spent waiting on the final frame is not counted.
            override fun onAnimationEnd(animation: Animator) {
                animationEndTime=System.currentTimeMillis()
                binding.onboardingSkipVideo.isGone = true
                binding.onboardingGetStarted.isVisible = true
            }

            override fun onAnimationCancel(animation: Animator) {
                animationEndTime=System.currentTimeMillis()
                Timber.d("On boarding animation has been cancelled")
                navigateToChargerFragment(true)
            }

            override fun onAnimationRepeat(animation: Animator) {
                Timber.d("On boarding animation is repeated")
            }
        })
    }

    private fun navigateToChargerFragment(hasSkipped: Boolean){
        // For example, a start of 1000 and an end of 9000 give 8000 ms; both values come from the
        // listener callbacks above.
        val totalDuration=animationEndTime-animationStartTime
        RudderStackLogger.logUserOnBoardingEvent(hasSkipped,fromScreen,totalDuration,10)
        if(fromProfile) findNavController().navigateUp() else{
            safeNavigateFromNavController(R.id.action_onboardingVideoFragment_to_chargerFragment)
            (activity as HomeActivity).onLoggedIn() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        introductionVideoBinding = null
    }

    private fun setAnimationFile() {
        // runBlocking blocks the calling thread until the stored language flow emits its first
        // value.
        val currentLanguage = runBlocking { dataStoreManager.getUserLanguage().first() }
        // The language is compared against each LanguageSelection displayName in turn; a language
        // with no branch leaves the Lottie view's animation as it was.
        if (currentLanguage == LanguageSelection.ENGLISH.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_english)
        } else if (currentLanguage == LanguageSelection.THAI.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_thai)
        } else if (currentLanguage == LanguageSelection.HINDI.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_hindi)
        } else if (currentLanguage == LanguageSelection.TAMIL.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_tamil)
        } else if (currentLanguage == LanguageSelection.KANNADA.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_kannada)
        } else if (currentLanguage == LanguageSelection.MARATHI.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_marathi)
        } else if (currentLanguage == LanguageSelection.TELUGU.displayName) {
            binding.chargerOnboardingLottie.setAnimation(R.raw.onboarding_animation_telugu)
        }
    }
}
