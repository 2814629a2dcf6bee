/*
 * Runs the referral-code entry screen. When the view is created it reads the saved user token,
 * starts collecting the user API manager's referral view-state flow and requests the user's
 * referral details, whose result fills the bonus description. Typing updates the field border and
 * the submit button, and submitting validates the code, shows a spinner and sends the code through
 * the same manager. The outcome comes back through the flow: an error counts an attempt and shows
 * the red state, while a success shows a dialog and navigates on after two seconds. Skipping or
 * finishing logs the referral status and attempt count before navigating.
 */
package com.valdevio.bolt.android.referral

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import coil.load
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentReferralBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.api.UserApiManager
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.isValidReferral
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class ReferralFragment : Hilt_ReferralFragment() {

    // Views
    private var referralBinding: FragmentReferralBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; onDestroyView
     * clears the backing binding, so any later access throws.
     */
    internal val binding get() = referralBinding!!

    @Inject
    lateinit var userApiManager: UserApiManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager

    /**
     * Set by showError and cleared only when the field is emptied; while it is set, short input
     * keeps the red border instead of turning green.
     */
    private var isErrorShown = false
    private lateinit var userToken: String
    private var referralCodeToShow: String = ""
    private var referralAmountToShow: String = ""

    //For audit logging
    internal var referralStatus: String = ""
    /**
     * Starts at 1 and goes up on each ReferralAddError, so after two failed submissions it reads
     * 3; goToHome sends it with the audit event.
     */
    internal var referralAttempts: Int = 1
    private var fromScreen: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        referralBinding = FragmentReferralBinding.inflate(inflater)
        fromScreen = arguments?.getString("fromScreen")
        // Blocks until the data store emits its first token; a null token becomes an empty string,
        // which both API calls then receive.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()

        // Collection starts before getMyReferrals is called, because that request's outcome
        // reaches this fragment only through referralViewStateFlow and not as a return value.
        observeViewState()

        userApiManager.getMyReferrals(userToken)

        return binding.root
    }

    private fun addCampaignUI() {
        // A null result leaves both campaign images unchanged.
        val campaignPreferences = miscellaneousApiManager.getCampaignDataPref(requireContext())
        campaignPreferences?.let {
            // Only banners named DIYA and RANGOLI_LOGIN are used; if several share a name, the
            // last one's image wins because each load replaces the previous one.
            for (eventBanner in it.eventBanners) {
                if (eventBanner.name == "DIYA") {
                    binding.campaignImgReferral1.load(eventBanner.img)
                } else if (eventBanner.name == "RANGOLI_LOGIN") {
                    binding.campaignImgReferral2.load(eventBanner.img)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCampaignUI()
        val buttonloadreferral = binding.referralButton
        bindProgressButton(buttonloadreferral)

        binding.referralEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(response: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty input resets the error flag and the neutral styling. Eight or more
                // characters, such as ABCD1234, enable the button and show green. One to seven
                // characters keep the button disabled.
                if (response.toString().isEmpty()) {
                    isErrorShown = false
                    showNoValidations()
                } else if (response.toString().length > 7) {
                   binding.referralButton.isEnabled = true
                    showSuccess()
                } else {
                    binding.referralButton.isEnabled = false
                    if(!isErrorShown)
                        binding.referralEditText.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rectangle_round_corners_green_boarder
                        )
                }
            }

            // Removes every UnderlineSpan from the whole text after each edit, so the field never
            // shows underlines.
            override fun afterTextChanged(s: Editable) {
                val spans = s.getSpans(
                    0,
                    s.toString().length,
                    UnderlineSpan::class.java
                )

                for (span in spans) {
                    s.removeSpan(span)
                }
            }
        })

        binding.referralSkip.setOnClickListener {
            // Sets the audit status before goToHome reads it.
            referralStatus = "skipped"
            goToHome()
        }

        binding.referralButton.setOnClickListener {
            submitReferral()
        }

        // Clearing the text fires onTextChanged with empty input, which resets the error flag and
        // restores the neutral styling.
        binding.clearReferralIcon.setOnClickListener {
            binding.referralEditText.setText("")
        }
    }

    private fun submitReferral() {
        val referralCode = binding.referralEditText.text.trim().toString()

        // A request is sent only for codes that isValidReferral reports as Status.Valid; any other
        // code shows the red error state without a network call.
        if (isValidReferral(referralCode) != Status.Valid) {
            showError()
            return
        }

        showSuccess()
        // The spinner stays until showError replaces it with the try-again label; on success the
        // button is hidden instead.
        binding.referralButton.showProgress {
            progressColor = Color.WHITE
        }
        referralCodeToShow = referralCode
        userApiManager.addReferrals(userToken, ReferralCodeRequest(referralCode))
    }

    internal fun showError() {
        isErrorShown = true
        // Swaps any spinner for the try-again text and disables the button; typing eight or more
        // characters enables it again.
        binding.referralButton.hideProgress(getString(R.string.try_again))
        binding.responseStatusTv.visibility = View.VISIBLE
        binding.referralEditText.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_red_boarder
        )
        binding.referralButton.isEnabled = false
        binding.clearReferralIcon.visibility = View.VISIBLE
    }

    internal fun showSuccess() {
        binding.responseStatusTv.visibility = View.GONE
        binding.referralEditText.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_green_boarder
        )
        binding.clearReferralIcon.visibility = View.GONE
    }

    private fun showNoValidations() {
        binding.referralEditText.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.rectangle_round_corners_mercury_boarder
        )
        binding.referralButton.isEnabled = false
        binding.responseStatusTv.visibility = View.GONE
        binding.clearReferralIcon.visibility = View.GONE
    }

    internal fun goToHome() {
        // Blocks until the stored user is read; a null user sends a null id and phone in the audit
        // event.
        val currentUser = runBlocking { dataStoreManager.getUser().first() }

        //Sending referral audit logs to rudderstack
        RudderStackLogger.logUserReferralEvent(currentUser?.id, currentUser?.phone, referralStatus, referralAttempts)

        // Passes the fromScreen argument received at creation on to the next destination.
        val bundle = bundleOf("fromScreen" to fromScreen)
        safeNavigateFromNavController(R.id.action_referralFragment_to_onboardingVideoFragment2, bundle)
    }

    private fun observeViewState() {
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.referralViewStateFlow.collect { referralViewState ->
                when (referralViewState) {
                    ReferralViewState.ReferralAddError -> {
                        // The attempt is counted even when the fragment is detached, so the total
                        // stays correct.
                        referralAttempts++
                        if (isAdded) showError()
                    }
                    is ReferralViewState.ReferralAddedSuccessfully -> {
                        // Every branch checks isAdded because binding and getString need an
                        // attached fragment with a live view.
                        if (isAdded) {
                            referralStatus = "success"
                            showSuccess()
                            binding.referralButton.visibility = View.GONE
                            binding.referralSkip.visibility = View.GONE
                            val successString = getString(R.string.success_string)
                            val successDialog = CustomSuccessDialogFragment.newInstance(
                                    successString,
                                    referralViewState.addReferralResponse
                            )
                            successDialog.show(
                                    childFragmentManager,
                                    "CustomSuccessDialogFragment"
                            )
                            // Waits 2000 ms so the dialog stays on screen briefly; the isAdded
                            // check inside skips navigation if the fragment has left in the
                            // meantime.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(
                                    {
                                        if (isAdded) {
                                            goToHome()
                                        }
                                    },
                                    2000 // 2 sec timeout
                            )
                        }
                    }
                    ReferralViewState.ReferralDetailsError -> {
                        if (isAdded) {
                            // When the details request fails, the description shows "-" where the
                            // bonus amount would go.
                            val content = getString(R.string.referral_bonus_content, "-")
                            binding.titleDesc.text = content
                        }
                    }
                    is ReferralViewState.ReferralDetailsSuccess -> {
                        if (isAdded) onReferralDetailsLoaded(referralViewState.referralDetails)
                    }
                    else -> {
                        // Any other state is only logged, and the UI does not change.
                        Timber.e("Non actionable referral view state in ReferralFragment")
                    }
                }
            }
        }
    }

    /**
     * Formats the bonus amount with the rupee symbol through the money block string, then places
     * that text inside the bonus description resource.
     */
    internal fun onReferralDetailsLoaded(referralDetails: ReferralDetailsModel.ReferralDetailsData) {
        referralAmountToShow = referralDetails.bonusAmount.toString()
        val bonusAmount = referralDetails.bonusAmount
        val moneyBlockContent =
            getString(
                R.string.money_block_string,
                getString(R.string.inr_rupee_symbol),
                bonusAmount
            )
        val content = getString(R.string.referral_bonus_content, moneyBlockContent)
        binding.titleDesc.text = content
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept in memory; the binding getter
        // throws after this.
        referralBinding = null
    }
}
