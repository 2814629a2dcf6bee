/*
 * Runs the enterprise email OTP verification screen: it reads the email and transaction id from
 * the fragment arguments, tracks the typed code through a text watcher, and submits it through
 * loginManager. Results do not come back from the request calls; they arrive as states on
 * loginManager.loginViewStateFlow, which observeViewStates branches on. A one-minute
 * CountDownTimer keeps the resend link disabled while it runs, and each successful resend
 * increments a counter that eventually locks the link. On login or sign-up success the tokens and
 * user are saved before navigating on. On failure, stored preferences and the data store are
 * cleared.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.data.User
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.EnterpriseLoginVerifyOtpBinding
import com.valdevio.bolt.android.login.api.LoginManager
import com.valdevio.bolt.android.login.data.RequestOrAuthenticateOtpOnEmailReqBody
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.extensions.hideKeyboard
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.isValidEmail
import com.valdevio.bolt.android.utilities.setupClarity
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class EnterpriseLoginVerifyOTPFragment : Hilt_EnterpriseLoginVerifyOTPFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so every view access uses safe calls and
     * becomes a no-op once the view is gone.
     */
    private var binding: EnterpriseLoginVerifyOtpBinding? = null
    private var emailId: String = ""
    /**
     * Sent with the verify request; starts as the argument value and is replaced by the server's
     * txId after each successful resend.
     */
    private var txId: String = ""
    /**
     * A fresh UUID is generated for each resend request body; the txId used afterwards comes from
     * the response, not from this field.
     */
    private var resendOtpTxId: String = ""
    /**
     * Rewritten by the text watcher on every edit, trimmed, and read by verifyEnteredOTP.
     */
    private var otpCodeEntered: String = ""
    /**
     * Counts successful resends only; failed resends leave it unchanged. It is also reported to
     * RudderStackLogger on success.
     */
    private var resendEmailOtpAttempts = 0

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    /**
     * Used as the tag for every BoltLog call in this fragment.
     */
    private val className: String = EnterpriseLoginVerifyOTPFragment::class.java.name

    // time duration for resend of otp
    private val timeoutDuration: Long = 1 * 60 * 1000

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterpriseLoginVerifyOtpBinding.inflate(inflater)
        BoltLog.addScreenViewLog(className)
        // Must run before onViewCreated, because setupViews formats emailId into the header text.
        populateLocalVariables()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the flow is observed and before the timer starts, so the
        // first tick finds the resend layout ready to have its listener cleared.
        setupViews()
        observeViewStates()
        // start the timer
        timer.start()
    }

    private fun populateLocalVariables() {
        // Missing arguments default to empty strings. Only the email is validated; an empty txId
        // is passed through unchanged.
        emailId = arguments?.getString("enterpriseEmail") ?: ""

        txId = arguments?.getString("enterpriseEmailTxId") ?: ""

        // check if email is not empty and valid
        if(emailId.isEmpty() || isValidEmail(emailId) != Status.Valid){
            // Invalid or empty email shows a toast and pops back, but the rest of onCreateView
            // still returns the inflated root.
            Toast.makeText(
                requireActivity(), getString(R.string.enter_valid_email),
                Toast.LENGTH_SHORT
            ).show()
            // navigate back
            findNavController().navigateUp()
        }
    }

    private fun setupViews() {
        // init progress bar
        binding?.enterpriseVerifyOtpButton?.let { bindProgressButton(it) }

        // set click listener on back button
        binding?.enterpriseVerifyOtpBackButton?.setOnClickListener {
            // Goes through the helper so the countdown is cancelled before leaving.
            performCleanUpAndNavigateUp()
        }

        // add otp listener
        binding?.enterpriseVerifyOtpView?.addTextChangedListener(emailOTPNumberTextWatcher)

        // set text for email id
        val emailBlueValue = String.format(getString(R.string.otp_sent_to_description), emailId)
        // The resource string is used as a format pattern whose placeholder receives emailId.
        binding?.enterpriseVerifyOtpSentToEmail?.text = emailBlueValue

        // set listener on verify button
        binding?.enterpriseVerifyOtpButton?.setOnClickListener {
            // The spinner and the non-clickable state block a double submit. Only the error
            // branches of observeViewStates make the button clickable again; the success branches
            // navigate away.
            binding?.enterpriseVerifyOtpButton?.showProgress {
                progressColor = Color.WHITE
            }
            binding?.enterpriseVerifyOtpButton?.isClickable = false
            // verify the entered otp code
            verifyEnteredOTP()
        }
    }

    private fun verifyEnteredOTP() {
        // Verification sends email, txId and code, while the resend body carries only email and a
        // new transaction id.
        val requestOrAuthenticateOtpOnEmailReqBody = RequestOrAuthenticateOtpOnEmailReqBody(emailId, txId, otpCodeEntered)
        loginManager.authenticateOtpOnEmail(requestOrAuthenticateOtpOnEmailReqBody)
    }

    private fun makeResendOtpRequest() {
        resendOtpTxId = UUID.randomUUID().toString()
        val requestOrAuthenticateOtpOnEmailReqBody = RequestOrAuthenticateOtpOnEmailReqBody(emailId, resendOtpTxId)
        // Fire-and-forget: the outcome arrives as an OtpResend* state on the view-state flow.
        loginManager.resendOtpOnEmail(requestOrAuthenticateOtpOnEmailReqBody)
    }

    /**
     * Called after the counter is incremented. Trace: at a count of 3 the timer still restarts (3
     * <= 3), but when it finishes, setResendOtpOnClickListener sees 3 >= 3 and locks the link.
     * That allows three successful resends through this flow.
     */
    fun checkOTPAttemptsAndStartTimer() {
        // check if otp attempts are at most 3
        if(resendEmailOtpAttempts <= 3){
            timer.start()
        } else{
            binding?.enterpriseOtpResendLayout?.setOnClickListener{
                Toast.makeText(requireContext(),getString(R.string.generic_error_text),Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun observeViewStates() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            loginManager.loginViewStateFlow.collect { value ->
                when (value) {
                    is LoginViewState.OtpResendOnEmailRequestSuccessful -> {
                        // update tx id from the resend response
                        txId = value.otpRequestResponse.txId
                        // increment resend attempts
                        resendEmailOtpAttempts++
                        // perform timer
                        checkOTPAttemptsAndStartTimer()

                    }
                    is LoginViewState.OtpResendRequestOnEmailInvalidDomainError -> {
                        // invalid enterprise email
                        setResendOtpOnClickListener()
                    }
                    is LoginViewState.OtpResendRequestOnEmailError -> {
                        // make the resend otp clickable again
                        setResendOtpOnClickListener()
                    }
                    is LoginViewState.OtpEnterpriseLoginSuccessful -> {
                        // Success leaves the button non-clickable and shows the done text, since
                        // the screen is about to navigate away.
                        binding?.enterpriseVerifyOtpButton?.hideProgress(R.string.done)
                        // otp verified
                        saveUserAndShowSuccessDialog(
                            value.user,
                            value.userToken,
                            value.refreshToken,
                            value.authTokenExpiryDate
                        )
                        // Logs how many resends were needed for this login.
                        RudderStackLogger.logLoginResult(
                            value.user.id,
                            value.user.email,
                            resendEmailOtpAttempts
                        )
                        // navigate to onboarding video option screen
                        (safeNavigateFromNavController(R.id.action_enterpriseVerifyOTPFragment_to_onboardingVideoOptionFragment))
                    }
                    is LoginViewState.OtpEnterpriseSignUpSuccessful -> {
                        // Sign-up success follows the same save-and-log sequence as login and
                        // differs only in the navigation target.
                        binding?.enterpriseVerifyOtpButton?.hideProgress(R.string.done)
                        // otp verified
                        saveUserAndShowSuccessDialog(
                            value.user,
                            value.userToken,
                            value.refreshToken,
                            value.authTokenExpiryDate
                        )
                        RudderStackLogger.logLoginResult(
                            value.user.id,
                            value.user.email,
                            resendEmailOtpAttempts
                        )
                        // navigate to update user name screen
                        (safeNavigateFromNavController(R.id.action_enterpriseVerifyOTPFragment_to_updateUserNameDuringOnBoardingFragment))
                    }
                    is LoginViewState.EnterpriseLoginError -> {
                        // Re-enables tapping so the user can submit again after an error message.
                        binding?.enterpriseVerifyOtpButton?.hideProgress(R.string.next)
                        binding?.enterpriseVerifyOtpButton?.isClickable = true
                        // An empty server message is replaced by the generic string before the
                        // failure path runs.
                        if (value.message.isNullOrEmpty()) {
                            onUserLoginFailed(getString(R.string.oops_something_went_wrong))
                        } else {
                            onUserLoginFailed(value.message)
                        }
                    }
                    else -> {
                        // Every other state, including ones unrelated to this screen, marks the
                        // code as wrong and runs the failure path, which clears stored data.
                        binding?.enterpriseVerifyOtpButton?.hideProgress(R.string.next)
                        binding?.enterpriseVerifyOtpButton?.isClickable = true
                        // This disables the button, so the user must edit the code back to six
                        // characters before it becomes enabled again.
                        showErrorMessageAndDismiss()
                        onUserLoginFailed(null)
                    }
                }
            }
        }
    }

    /**
     * Greys the resend text and replaces the resend action with a generic error toast.
     */
    private fun setOnResendTextColorClickListenerOnOTPExceeded() {
        binding?.enterpriseResendOtpIn?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.grey_50
            )
        )
        binding?.enterpriseOtpResendLayout?.setOnClickListener {
            Toast.makeText(requireContext(), getString(R.string.generic_error_text), Toast.LENGTH_LONG)
                .show()
        }
    }

    fun setResendOtpOnClickListener() {
        // Three successful resends lock the link; below that, tapping the link triggers another
        // resend.
        if (resendEmailOtpAttempts >= 3) {
            setOnResendTextColorClickListenerOnOTPExceeded()
        } else {
            binding?.enterpriseResendOtpIn?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.app_color
                )
            )
            // The click handler first greys the text and removes its own listener, so repeated
            // taps cannot send several requests before a state arrives.
            binding?.enterpriseOtpResendLayout?.setOnClickListener {
                binding?.enterpriseResendOtpIn?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.grey_50
                    )
                )
                binding?.enterpriseOtpResendLayout?.setOnClickListener(null)
                // Clearing the field fires the text watcher, which disables the verify button and
                // hides the error text.
                binding?.enterpriseVerifyOtpView?.setText("")
                // perform resent otp request
                makeResendOtpRequest()
            }
        }
    }

    private fun performCleanUpAndNavigateUp() {
        // Cancelling stops further ticks and stops onFinish from re-arming the resend link after
        // leaving.
        timer.cancel()
        findNavController().navigateUp()
    }

    fun saveUserAndShowSuccessDialog(
        user: User,
        userToken: String,
        refreshToken: String?,
        authTokenExpiryDate: String?
    ) {
        // store user details in data store
        runBlocking {
            dataStoreManager.saveUserToken(
                userToken = userToken,
                authTokenExpiryDate = authTokenExpiryDate
            )
            // A null refresh token skips the write and leaves any previously stored value in
            // place.
            refreshToken?.let {
                dataStoreManager.saveRefreshToken(it)
            }
            dataStoreManager.saveUser(user = user, isOneSignalUpdateRequired = true)

            setupClarity(requireContext(), user.id)

            Firebase.crashlytics.log("User details saved")
            BoltLog.addDebugLog(className, "User login details saved")
        }

        // save the user and auth token in shared preferences
        sharedPreferenceManager.saveUserAndTokenToPrefs(user = user, userToken = userToken)

        BoltLog.addDebugLog(className, "User login successful")
        // show success message by showing success dialog fragment
        if (!isDetached) {
            binding?.enterpriseOtpProgressBar?.hide()
            binding?.enterpriseVerifyOtpButton?.visibility = View.GONE
            binding?.enterpriseOtpResendLayout?.visibility = View.GONE
            // show success dialog
            val successDialogFragment = CustomSuccessDialogFragment.newInstance(
                getString(R.string.success_string),
                getString(R.string.otp_verified_successfully)
            )
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state. If the transaction still throws IllegalStateException, the dialog is
            // simply not shown.
            try {
                //For showing fragment after activity.onSaveInstanceStateCalled
                val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
                transaction.add(successDialogFragment, "CustomSuccessDialogFragment")
                transaction.commitAllowingStateLoss()
            } catch (e: IllegalStateException) {
                // ignored, the dialog is not shown
            }
        }
    }

    fun onUserLoginFailed(errorMessage: String?) {
        // Returns early when detached, because requireContext and getString below would throw.
        if (!isAdded) {
            return
        }
        Firebase.crashlytics.log("user log in failed")
        BoltLog.addDebugLog(className, "User log in failed")
        // clear the preference and data store
        sharedPrefDataStoreManager.clearPerfAndDataStore(lifecycleScope)
        // hide progress bar and change button text to "Next"
        binding?.enterpriseVerifyOtpButton?.hideProgress(R.string.next)
        binding?.enterpriseOtpProgressBar?.hide()
        // show toast message specifying the error occurred
        val toastValue = if (errorMessage.isNullOrEmpty()) {
            // something went wrong generic error
            getString(R.string.oops_something_went_wrong)
        } else {
            // use specific error message
            errorMessage
        }
        // The text is always suffixed, so "Invalid OTP" becomes "Invalid OTP. Please try again."
        Toast.makeText(
            requireContext(),
            "$toastValue. Please try again.",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Counts 60000 ms in 1000 ms steps. The same instance is reused, and start() restarts it from
     * the full duration.
     */
    private val timer = object : CountDownTimer(timeoutDuration, 1000L) {
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Ticks can fire while the fragment is detached, and requireContext would then throw.
            if (!isAdded) {
                return
            }
            binding?.enterpriseResendOtpTimeTv?.visibility = View.VISIBLE
            // Integer division truncates: 45300 ms gives 45, shown as "00:45", and 5000 ms gives
            // "00:05". Minutes are hard-coded to 00, so durations above 60 seconds would show
            // seconds past 59.
            val longValue = millisUntilFinished / 1000
            val secondsLeft = String.format("%02d", longValue)
            val currentTime = "00:$secondsLeft"
            binding?.enterpriseResendOtpTimeTv?.text =
                currentTime
            binding?.enterpriseResendOtpIn?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.grey_50
                )
            )
            // Cleared on every tick so the resend link stays inert while the countdown is visible.
            binding?.enterpriseOtpResendLayout?.setOnClickListener(null)
        }

        override fun onFinish() {
            if (!isAdded) {
                return
            }
            // Hides the countdown, shows the resend label, and lets setResendOtpOnClickListener
            // decide between a live link and the locked state.
            binding?.enterpriseResendOtpTimeTv?.visibility = View.GONE
            binding?.enterpriseResendOtpIn?.text =
                getString(R.string.resend_otp)
            setResendOtpOnClickListener()
        }
    }

    private val emailOTPNumberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            // Reads the view's current text rather than the callback argument, trimmed of
            // surrounding whitespace.
            otpCodeEntered =
                binding?.enterpriseVerifyOtpView?.text.toString().trim()
            // An empty field resets the underline to the neutral colour, disables verify and hides
            // any error.
            if (otpCodeEntered.isEmpty()) {
                binding?.enterpriseVerifyOtpView?.setLineColor(
                    ContextCompat.getColor(requireContext(), R.color.mercury_solid)
                )
                binding?.enterpriseVerifyOtpButton?.isEnabled = false
                binding?.enterpriseVerifyOtpErrorText?.visibility = View.GONE
            } else {
                binding?.enterpriseVerifyOtpView?.setLineColor(
                    ContextCompat.getColor(requireContext(), R.color.app_color)
                )
                // Only exactly six characters enable verify; five or seven keep it disabled.
                // Length is checked, but the characters themselves are not.
                if (otpCodeEntered.length == 6) {
                    // when otp length is 6 digits
                    hideKeyboard()
                    // enable the verify button
                    binding?.enterpriseVerifyOtpButton?.isEnabled = true
                    // hide the error tv
                    binding?.enterpriseVerifyOtpErrorText?.visibility = View.GONE
                } else {
                    // disable the verify button
                    binding?.enterpriseVerifyOtpButton?.isEnabled = false
                }
            }
        }
    }

    /**
     * Marks both the underline and the entered text in the error colour and shows the error label.
     */
    fun showErrorMessageAndDismiss() {
        binding?.enterpriseVerifyOtpView?.setLineColor(
            ContextCompat.getColor(requireContext(), R.color.text_error_color)
        )
        binding?.enterpriseVerifyOtpView?.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.text_error_color)
        )

        binding?.enterpriseOtpProgressBar?.hide()
        binding?.enterpriseVerifyOtpErrorText?.visibility = View.VISIBLE

        // Disabled here; only the text watcher re-enables the button, once the field again holds
        // six characters.
        binding?.enterpriseVerifyOtpButton?.isEnabled = false
        // hideProgress is called without a text, so the label is restored explicitly on the next
        // line.
        binding?.enterpriseVerifyOtpButton?.hideProgress()
        binding?.enterpriseVerifyOtpButton?.text = getText(R.string.next)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the countdown together with the view, so ticks do not keep running against a
        // null binding.
        timer.cancel()
        binding = null
    }
}
