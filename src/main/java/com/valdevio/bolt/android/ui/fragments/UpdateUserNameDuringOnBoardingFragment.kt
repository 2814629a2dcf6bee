/*
 * Collects the user's name during onboarding, checks it as they type, and sends it as a first and
 * last name to the login manager's update call. The text watcher keeps the trimmed text in
 * userInput and turns the submit button on only for valid input; the click handler reads userInput
 * and the token that was read in onViewCreated. The result comes back through loginViewStateFlow.
 * On success the token, refresh token and user are saved, and the fragment moves to the next
 * screen; on error it shows a failure dialog. The binding exists only between onCreateView and
 * onDestroyView, so every view access must happen in that window.
 */
package com.valdevio.bolt.android.ui.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.mirivo.log.BoltLog
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.ui.fragments.FailureToastDialogFragment
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentUpdateUsernameDuringOnboardingBinding
import com.valdevio.bolt.android.login.api.LoginManager
import com.valdevio.bolt.android.login.data.UpdateUserDetails
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class UpdateUserNameDuringOnBoardingFragment : Hilt_UpdateUserNameDuringOnBoardingFragment() {
    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Read from BoltSdk when the fragment is built, and used only to load the stored campaign
     * banner data.
     */
    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var updateUserNameBinding: FragmentUpdateUsernameDuringOnboardingBinding? = null

    //todo use resources instead of string
    private val nameRegex = Regex("^(?!\\s*\$)[-a-zA-Z ]*\$")
    /**
     * Written only by the text watcher, already trimmed, and read by the submit click handler; it
     * starts empty.
     */
    private var userInput = ""
    /**
     * Assigned in onViewCreated; a missing stored token becomes an empty string because of
     * orEmpty.
     */
    private lateinit var userToken: String

    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentUpdateUsernameDuringOnboardingBinding
        get() = updateUserNameBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        updateUserNameBinding = FragmentUpdateUsernameDuringOnboardingBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Does nothing when no campaign data is stored; otherwise each banner named "DIYA" or
     * "RANGOLI_LOGIN" has its image loaded by Coil into its own ImageView, and banners with other
     * names are skipped.
     */
    private fun addCampaignUI() {
        val data: CampaignEventModel.ValueData.EventDetails? =
            miscellaneousApiManager.getCampaignDataPref(requireContext())
        data?.let {

            for (images in it.eventBanners) {
                when (images.name) {
                    "DIYA" -> {
                        val imageView: ImageView = binding.campaignImgReg1
                        Coil.imageLoader(imageView.context).enqueue(
                            ImageRequest.Builder(imageView.context).data(images.img).target(imageView).build()
                        )
                    }
                    "RANGOLI_LOGIN" -> {
                        val imageView: ImageView = binding.campaignImgReg2
                        Coil.imageLoader(imageView.context).enqueue(
                            ImageRequest.Builder(imageView.context).data(images.img).target(imageView).build()
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addCampaignUI()
        // Blocks until the data store emits its first token value, so the token is ready before
        // any submit can use it.
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        // The collector starts before the click listener exists, so no response to updateUser can
        // arrive unobserved.
        observeViewStates()
        binding.onboardingUsername.addTextChangedListener(userNameTextWatcher)

        // The button must be bound before showProgress and hideProgress are called on it.
        bindProgressButton(binding.submitUsername)
        binding.submitUsername.setOnClickListener {
            binding.submitUsername.showProgress {
                progressColor = Color.WHITE
            }

            // The name is split at its first space only, so "Mary Ann Lee" gives ("Mary", "Ann
            // Lee").
            val (firstName, lastName) = getFirstAndLastName(userInput)

            // Nothing is returned here; the outcome arrives as a view state in observeViewStates,
            // which also hides the progress.
            loginManager.updateUser(
                userToken,
                UpdateUserDetails(firstName = firstName, lastName = lastName)
            )
        }
    }

    /**
     * Method to observe the changes in the viewstates
     */
    private fun observeViewStates() {
        // This collector follows the view lifecycle, and each branch also checks isAdded before
        // using the binding or context.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection lasts until the view lifecycle scope is cancelled in onDestroyView.
            loginManager.loginViewStateFlow.collect { viewState ->
                when (viewState) {
                    is LoginViewState.UpdateUserDetailsError -> {
                        if (isAdded) {
                            // This is the user saved in the data store before the update, and it
                            // can be null, so the log gets null phone and name.
                            val user = runBlocking { dataStoreManager.getUser().first() }
                            RudderStackLogger.logUpdateUserNameDuringSignUpEvent(
                                user?.phone,
                                user?.firstName?.let {
                                    "$it ${user.lastName}"
                                },
                                isFailure = true
                            )

                            // Hiding the progress lets the user tap submit again to retry.
                            binding.submitUsername.hideProgress()
                            val failureDialog = FailureToastDialogFragment.newInstance(getString(R.string.oops_something_went_wrong),
                                getString(R.string.onboarding_user_name_update_error_message))
                            try {
                                val transaction = childFragmentManager.beginTransaction()
                                transaction.add(failureDialog, "FailureToastDialogFragment")
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // state is saved; if the transaction still throws
                                // IllegalStateException, the error is only logged.
                                transaction.commitAllowingStateLoss()
                            } catch (ex: IllegalStateException) {
                                Timber.e("Unable to show error fragment while updating the username")}
                        }

                    }

                    is LoginViewState.UserDetailsUpdated -> {
                        if (isAdded) {
                            RudderStackLogger.logUpdateUserNameDuringSignUpEvent(
                                viewState.user.phone,
                                viewState.user.firstName?.let {
                                    "$it ${viewState.user.lastName}"
                                },
                                isSuccess = true
                            )
                            // Runs in a fixed order: the token with its expiry, then the refresh
                            // token if there is one, then the user. All of it finishes before the
                            // prefs copy and navigation below.
                            runBlocking {
                                // After successfull update, save user and Token and navigate user to next screen
                                dataStoreManager.saveUserToken(
                                    viewState.userToken,
                                    viewState.authTokenExpiryDate
                                )
                                viewState.refreshToken?.let { dataStoreManager.saveRefreshToken(it) }
                                dataStoreManager.saveUser(viewState.user, false)
                                //For logging
                                Firebase.crashlytics.log("user name updated during onboarding with email ${viewState.user.email}")
                                BoltLog.addDebugLog(className, "User name updated")
                            }
                            // Stores the same user and token in shared preferences as well as in
                            // the data store.
                            sharedPreferenceManager.saveUserAndTokenToPrefs(
                                viewState.user,
                                viewState.userToken
                            )
                            binding.submitUsername.hideProgress(R.string.done)
                            // Enterprise users go to the onboarding video; all other users go to
                            // the referral screen.
                            if (isEnterpriseUser(requireContext())) {
                                safeNavigateFromNavController(R.id.action_updateUserNameDuringOnboarding_to_onboardingVideoFragment)
                            } else {

                                safeNavigateFromNavController(R.id.action_updateUserNameDuringOnBoardingFragment_to_referralFragment2, null)
                            }
                        }
                    }
                    else -> {
                        // Any other login state is logged and ignored.
                        Timber.e("User view state in UpdateUserNameDuringOnBoardingFragment.No action needed.")
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; any later read of binding would throw.
        updateUserNameBinding = null
    }

    /**
     * TextWatcher on edit text for username in onboarding screen
     */
    private val userNameTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Timber.d("user name text watcher before text changed")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Timber.d("user name text watcher on text changed")
        }

        override fun afterTextChanged(s: Editable?) {
            Timber.d("user name text watcher after text changed")
            // Only the ends are trimmed, so spaces inside the name stay and later split it into
            // first and last names.
            userInput = s.toString().trim()

            // With empty input the button is disabled, and the default hint text, faded colour and
            // neutral border come back.
            if (userInput.trim().isEmpty()) {
                binding.submitUsername.isEnabled = false
                binding.onboardingUserNameHint.text =
                    getString(R.string.onboarding_user_name_hint_description)
                binding.onboardingUserNameHint.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_faded_white
                    )
                )
                binding.onboardingUserNameHint.visibility = View.VISIBLE
                binding.onboardingUsername.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.rectangle_round_corners_mercury_boarder
                )
            } else {
                // Valid input enables submit, hides the hint and shows a green border. Invalid
                // input disables submit and shows the hint, with its text and colour unchanged
                // from before.
                if (isUserNameValid(userInput)) {
                    binding.submitUsername.isEnabled = true
                    binding.onboardingUserNameHint.visibility = View.GONE
                    binding.onboardingUsername.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_green_boarder
                    )
                } else {
                    binding.submitUsername.isEnabled = false
                    binding.onboardingUserNameHint.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Check differents set of conditions and then validate the username entered by user
     * @param userName the name to validate
     * @return true if it has at least 3 characters and matches the [nameRegex], false otherwise
     */
    private fun isUserNameValid(userName: String): Boolean {
        // The regex is anchored at both ends, so containsMatchIn must match the whole string. The
        // lookahead rejects text made only of spaces, and the rest allows only ASCII letters,
        // hyphens and spaces. So "Al" fails the length check, "Jo3n" fails the regex, and
        // "Ann-Marie Lee" passes.
        return userName.length >= 3 && nameRegex.containsMatchIn(userName)
    }

    private fun getFirstAndLastName(name: String): Pair<String, String?> {
        // A limit of 2 gives at most two parts; input without a space gives one part, so the last
        // name is null.
        val nameList = name.split(" ", ignoreCase = true, limit = 2)
        return if (nameList.size > 1) Pair(nameList[0], nameList.last())
        else Pair(nameList[0], null)
    }

    /**
     * Used as the tag for the debug log written after a successful update.
     */
    private val className: String = UpdateUserNameDuringOnBoardingFragment::class.java.name
}
