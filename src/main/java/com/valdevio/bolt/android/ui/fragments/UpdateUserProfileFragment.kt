/*
 * Shows a profile form prefilled from the stored user, checks first name, last name and email, and
 * sends any changed details through loginManager.updateUser. The outcome arrives on
 * loginManager.loginViewStateFlow, which observeViewStates collects: on success the new tokens and
 * user are written to DataStore and shared preferences, then userUpdated either returns to the
 * screen named by fromScreen or, when the createWallet argument is true, asks walletManager for a
 * wallet. The wallet outcome arrives on walletManager.createUserWalletViewStateFlow and leads to
 * the wallet screen. The submit button's progress state is switched on before each request and off
 * when a result or error arrives.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import com.mirivo.log.BoltLog
import com.selviLix.android.data.User
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.mirivo.common.logging.RudderStackLogger
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentUpdateUserProfileBinding
import com.valdevio.bolt.android.login.api.LoginManager
import com.valdevio.bolt.android.login.data.UpdateUserDetails
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.allowOnlyAlpha
import com.valdevio.bolt.android.utilities.allowOnlyAlphaNumeric
import com.valdevio.bolt.android.utilities.isValidEmail
import com.valdevio.bolt.android.wallet.CreateUserWalletViewState
import com.valdevio.bolt.android.wallet.api.WalletManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

/**
 * Hilt fills the four injected managers before the view callbacks below run, and onViewCreated
 * reads from them right away.
 */
@AndroidEntryPoint
class UpdateUserProfileFragment : Hilt_UpdateUserProfileFragment() {
    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var walletManager: WalletManager

    /**
     * Set in onViewCreated and read by createWallet and submit, so both may only run after
     * onViewCreated; every listener that calls them is attached after the assignment.
     */
    private lateinit var userToken: String
    /**
     * Stays "NA" when the stored user has no id, and that value is then passed as is to
     * walletManager.createWallet.
     */
    private var userId = "NA"
    private var userUid: String? = null
    private var updateUserProfileBinding: FragmentUpdateUserProfileBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView assigns the binding.
     */
    private val binding get() = updateUserProfileBinding!!
    private val className = UpdateUserProfileFragment::class.java.name
    private var createWallet: Boolean = false
    /**
     * Only "profileScreen" and "bookingScreen" are matched by showAccountDeleteIcon and popBack;
     * any other value, including the empty default, takes their else branches.
     */
    var fromScreen = ""


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        updateUserProfileBinding = FragmentUpdateUserProfileBinding.inflate(inflater)
        // A missing arguments bundle or key gives "" here and false on the next line, which means
        // the profile defaults and no wallet creation.
        fromScreen = arguments?.getString("fromScreen") ?: ""
        createWallet = arguments?.getBoolean("createWallet") ?: false
        // Must follow the read of fromScreen above, because the icon's visibility is chosen from
        // it.
        showAccountDeleteIcon()

        //To handle onBackPress
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is tied to viewLifecycleOwner, so it goes away with the view; while
                // it is active, back goes through popBack, so the destination follows fromScreen.
                override fun handleOnBackPressed() {
                    popBack()
                }
            })

        hideBottomNav()
        return binding.root
    }

    private fun showAccountDeleteIcon() {
        // The delete icon is hidden when the form is opened from the profile or booking screen,
        // and shown for any other value, for example the empty default.
        when (fromScreen) {
            "profileScreen" -> {
                binding.accountDeleteIv.visibility = View.GONE
            }
            "bookingScreen" -> {
                binding.accountDeleteIv.visibility = View.GONE
            }
            else -> {
                binding.accountDeleteIv.visibility = View.VISIBLE
            }
        }
    }

    private fun popBack() {
        // An unknown or empty fromScreen falls back to the profile destination, the same as
        // "profileScreen".
        when (fromScreen) {
            "profileScreen" -> popBackStack(R.id.profileFragment)

            "bookingScreen" -> popBackStack(R.id.bookChargerFragment)

            else -> popBackStack(R.id.profileFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Getting user token
        userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        //Getting user
        val user = runBlocking { dataStoreManager.getUser().first() }!!

        // The stored user is force-unwrapped above, so a missing user throws before this point; a
        // null id leaves userId at "NA".
        user.id?.let {
            userId = it
        }
        // The collectors are started before initViews attaches the submit and result listeners, so
        // they are active before any update request can be sent.
        hidePhoneFieldIfEnterpriseUser(user)
        observeViewStates(user)
        initViews(user)
        initValidation()
    }

    private fun hidePhoneFieldIfEnterpriseUser(user: User) {
        // Only the phone box is hidden; initViews still fills and locks the phone field for these
        // users.
        if (user.role == "ENTERPRISE_USER") {
            binding.updateProfilePhoneOutlineBox.visibility = View.GONE
        }

    }

    private fun observeViewStates(user: User) {
        // The collectors run in the view's lifecycleScope, so they end with the view. The isAdded checks
        // keep them from touching binding or resources once the fragment is detached.
        viewLifecycleOwner.lifecycleScope.launch {
            loginManager.loginViewStateFlow.collect {
                when (it) {
                    is LoginViewState.UpdateUserDetailsError -> {
                        if (isAdded) {
                            RudderStackLogger.logEditProfileResult(
                                it.updateUserDetails.firstName,
                                it.updateUserDetails.lastName,
                                it.updateUserDetails.email,
                                it.message
                            )

                            // Unlocks whichever prefilled field updateEditTextOnError chooses, so
                            // the user can correct it after a failed update.
                            updateEditTextOnError(user)
                            val message = it.message
                            // A null or empty server message is replaced by the generic string
                            // resource.
                            DialogUtils.showError(
                                binding.root,
                                if (message.isNullOrEmpty()) getString(R.string.oops_something_went_wrong)
                                else message,
                            )
                            hideProgressUserAdding()
                        }
                    }
                    is LoginViewState.UserDetailsUpdated -> {
                        if (isAdded) {

                            RudderStackLogger.logEditProfileResult(
                                it.user.firstName,
                                it.user.lastName,
                                it.user.email
                            )

                            // The block waits for the DataStore writes to finish before the shared
                            // preference write and the navigation that follow. The refresh token
                            // is saved only when the result carries one.
                            runBlocking {
                                dataStoreManager.saveUserToken(it.userToken, it.authTokenExpiryDate)
                                it.refreshToken?.let { refreshToken ->
                                    dataStoreManager.saveRefreshToken(refreshToken)
                                }
                                dataStoreManager.saveUser(it.user, false)
                                Firebase.crashlytics.log("user profile updated")
                                BoltLog.addDebugLog(className, "User profile updated")
                            }
                            // Writes the same user and token into shared preferences after
                            // DataStore.
                            sharedPreferenceManager.saveUserAndTokenToPrefs(it.user, it.userToken)
                            userUpdated()
                            // This runs after userUpdated, so off the wallet path the button ends up
                            // labelled "done" even when hideProgressUserAdding has just set it to submit.
                            if (!createWallet) {
                                binding.submitButton.hideProgress(R.string.done)
                            }
                        }
                    }
                    else -> {
                        // Every other login state is only logged, and it is logged at error level.
                        Timber.e("User view state in create new UpdateUserProfileFragment.No action needed.")
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This when has no else branch, so wallet states other than these two are ignored.
            walletManager.createUserWalletViewStateFlow.collect {
                when (it) {
                    is CreateUserWalletViewState.CreateUserWalletError -> {
                        if (isAdded) {
                            DialogUtils.showError(
                                binding.root,
                                it.message,
                            )
                            hideProgressUserAdding()
                        }
                    }
                    is CreateUserWalletViewState.UserWalletCreated -> {
                        if (isAdded) {
                            hideProgressUserAdding()
                            // Popping up to myWalletFragment inclusively removes any wallet entry
                            // already on the back stack, so the new one replaces it rather than
                            // stacking a second copy.
                            val navOptions =
                                NavOptions.Builder().setPopUpTo(R.id.myWalletFragment, true).build()
                            // fromScreen is passed on so the wallet screen receives the same
                            // origin value.
                            val args = bundleOf("fromScreen" to fromScreen)
                            safeNavigateFromNavController(
                                R.id.action_updateProfileFragment_to_myWalletFragment,
                                args,
                                navOptions,
                            )
                        }
                    }
                }
            }
        }
    }

    internal fun userUpdated() {
        // On the wallet path the button stays in progress until a wallet state arrives and its
        // collector calls hideProgressUserAdding.
        if (createWallet) {
            createWallet()
        } else {
            hideProgressUserAdding()
            popBack()
        }
    }

    private fun createWallet() {
        walletManager.createWallet(userToken, userId)
    }

    private fun showProgressUserAdding() {
        // Turning off clicks keeps a second submit from starting while a request is pending.
        binding.submitButton.isClickable = false
        binding.submitButton.showProgress()
    }

    internal fun hideProgressUserAdding() {
        binding.submitButton.isClickable = true
        // Clicks are enabled again and the label is reset to the submit string.
        binding.submitButton.hideProgress(getString(R.string.submit))
    }

    private fun initViews(user: User) {
        bindProgressButton(binding.submitButton)
        binding.loginHeadingTextView.text = getString(R.string.update_profile)
        binding.loginContentTextView.visibility = View.VISIBLE
        binding.updateProfileFirstnameEditText.allowOnlyAlpha(requireContext())
        binding.updateProfileLastnameEditText.allowOnlyAlpha(requireContext())
        binding.updateProfileFirstnameEditText.setText(user.firstName)
        binding.updateProfileLastnameEditText.setText(user.lastName)
        // A stored email is shown locked with the end icon. An empty one leaves the field open so
        // the user can add an email.
        if (!user.email.isNullOrEmpty()) {
            binding.updateProfileEmailOutlineBox.isEnabled = false
            binding.updateProfileEmailEditText.setText(user.email)
            binding.updateProfileEmailOutlineBox.isEndIconVisible = true
            binding.updateProfileEmailEditText.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.text_color_light,
                )
            )
        } else {
            binding.updateProfileEmailOutlineBox.isEnabled = true
            binding.updateProfileEmailOutlineBox.isEndIconVisible = false
        }


        // The phone field is always prefilled and locked, whatever the stored value is.
        binding.updateProfilePhoneOutlineBox.isEnabled = false
        binding.updateProfilePhoneOutlineBox.isEndIconVisible = true
        binding.updateProfilePhoneEditText.setText(user.phone)
        binding.updateProfilePhoneEditText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.text_color_light,
            )
        )
        binding.updateProfileFirstnameOutlineBox.visibility = View.VISIBLE
        binding.updateProfileLastnameOutlineBox.visibility = View.VISIBLE
        binding.updateProfileEmailOutlineBox.visibility = View.VISIBLE

        // Add listener for account deletion icon
        binding.accountDeleteIv.setOnClickListener {
            redirectToDeleteAccountPage()
        }

        // When a result arrives under "requestKey", a type of "email" locks the email field again
        // before the form is resubmitted. The user captured in onViewCreated is used here, so
        // changes are measured against the values stored when the view was created.
        setFragmentResultListener("requestKey") { _, bundle ->
            val type = bundle.getString("type")
            userUid = bundle.getString("userUid")
            if (type == "email") {
                binding.updateProfileEmailEditText.isEnabled = false
                binding.updateProfileEmailOutlineBox.isEndIconVisible = true
            }
            submit(user)
        }

        // Button submissions use the same captured user as the fragment result path.
        binding.submitButton.setOnClickListener {
            submit(user)
        }
    }

    private fun redirectToDeleteAccountPage() {
        // Any exception thrown while building or launching the intent ends in the
        // error_opening_link toast and is not rethrown.
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.app_color))
                .build()

            // Try to use Custom Tabs first
            val packageManager = requireActivity().packageManager
            val customTabsIntentIntent = customTabsIntent.intent

            // Custom Tabs are used when an activity resolves their intent. Otherwise a plain
            // ACTION_VIEW intent is tried, and if nothing handles that either, a toast is shown.
            if (customTabsIntentIntent.resolveActivity(packageManager) != null) {
                customTabsIntent.launchUrl(
                    requireContext(),
                    "https://account-deletion.example/to/form".toUri()
                )
            } else {
                // Fallback to regular browser intent if Custom Tabs not available
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, "https://account-deletion.example/to/form".toUri())
                if (browserIntent.resolveActivity(packageManager) != null) {
                    startActivity(browserIntent)
                } else {
                    // If no browser is available, show a toast
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_browser_found_to_open_link),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } catch (e: Exception) {
            // Handle any exceptions
            Toast.makeText(
                requireContext(),
                getString(R.string.error_opening_link),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun initValidation() {
        binding.updateProfileFirstnameEditText.allowOnlyAlphaNumeric(requireContext())
        binding.updateProfileLastnameEditText.allowOnlyAlphaNumeric(requireContext())
        binding.updateProfileReferralEditText.allowOnlyAlphaNumeric(requireContext())

        // An error is set when the field loses focus while empty and cleared when it gains focus.
        // Losing focus with text leaves the error as the focus gain left it, which is cleared.
        binding.updateProfileFirstnameEditText.setOnFocusChangeListener { view, hasFocus ->
            val firstName = (view as EditText).text.toString()
            if (!hasFocus && firstName.isEmpty()) {
                view.error = getString(R.string.enter_first_name)
            } else if (hasFocus) {
                view.error = null
            }
        }

        binding.updateProfileLastnameEditText.setOnFocusChangeListener { view, hasFocus ->
            val lastName = (view as EditText).text.toString()
            if (!hasFocus && lastName.isEmpty()) {
                view.error = getString(R.string.enter_last_name)
            } else if (hasFocus) {
                view.error = null
            }
        }

        binding.updateProfileEmailEditText.setOnFocusChangeListener { view, hasFocus ->
            val email = (view as EditText).text.toString()
            // isValidEmail returns a Status: Empty and Invalid get separate messages, and any
            // other status sets no error.
            if (!hasFocus && isValidEmail(email) == Status.Empty) {
                view.error = getString(R.string.enter_email)
            } else if (!hasFocus && isValidEmail(email) == Status.Invalid) {
                view.error = getString(R.string.enter_valid_email)
            } else if (hasFocus) {
                view.error = null
            }
        }
    }

     internal fun updateEditTextOnError(user: User?) {
        // Only one field is unlocked: the email field when the user has an email, otherwise the
        // phone field, and the phone field only for non-enterprise users who have a phone.
        if (user?.email != null) {
            binding.updateProfileEmailEditText.isEnabled = true
            binding.updateProfileEmailOutlineBox.isEndIconVisible = false
        } else if (!isEnterpriseUser(requireContext()) && user?.phone != null) {
            binding.updateProfilePhoneEditText.isEnabled = true
            binding.updateProfilePhoneOutlineBox.isEndIconVisible = false
        }
    }

    fun submit(user: User?) {
        // The trimmed value is written back, so "  Ann " shows as "Ann" and is what gets sent and
        // compared.
        val firstName = binding.updateProfileFirstnameEditText.text.toString().trim()
        binding.updateProfileFirstnameEditText.setText(firstName)
        if (firstName.isEmpty()) {
            binding.updateProfileFirstnameEditText.error = getString(R.string.enter_first_name)
            return
        }
        val lastName = binding.updateProfileLastnameEditText.text.toString().trim()
        binding.updateProfileLastnameEditText.setText(lastName)
        if (lastName.isEmpty()) {
            // Reached when the name was blank or only whitespace; the field is emptied before the
            // error is shown.
            binding.updateProfileLastnameEditText.text.clear()
            binding.updateProfileLastnameEditText.error = getString(R.string.enter_last_name)
            return
        }
        // The email text is checked as typed, without trimming.
        if (isValidEmail(binding.updateProfileEmailEditText.text.toString()) == Status.Empty) {
            binding.updateProfileEmailEditText.error = getString(R.string.enter_email)
            return
        } else if (isValidEmail(binding.updateProfileEmailEditText.text.toString()) == Status.Invalid) {
            binding.updateProfileEmailEditText.error = getString(R.string.enter_valid_email)
            return
        }
        val email = binding.updateProfileEmailEditText.text.toString().lowercase(Locale.ROOT)
        binding.submitButton.showProgress {}
        val updateUserDetails =
            UpdateUserDetails(
                firstName = firstName,
                lastName = lastName,
                email = email,
            )



        if (user?.firstName != firstName || user?.lastName != lastName || user?.email != email) {
            showProgressUserAdding()
            loginManager.updateUser(userToken, updateUserDetails)
        } else {
            if (createWallet) {
                createWallet()
            } else {
                popBack()
            }
        }
    }
}
