/*
 * Drives sign-in with a one-time phone code. It starts a Firebase phone verification for the
 * number in the arguments, then takes the six-digit code either from the user's typing or from an
 * SMS through the user-consent flow. It signs in to Firebase with the resulting credential. An
 * auth-state listener then fetches a fresh ID token and passes it to LoginManager, whose
 * view-state flow reports the server result: success stores the user and tokens and navigates on,
 * while an error clears stored data. A 60-second CountDownTimer gates the resend button, and the
 * binding, SMS receiver, timer and listener are set up in onCreateView and torn down in
 * onDestroyView or goBack.
 */
package com.valdevio.bolt.android.login.ui.phoneLogin

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import coil.load

import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.data.User
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.LoginVerifyOtpBinding
import com.valdevio.bolt.android.login.api.LoginManager
import com.valdevio.bolt.android.login.data.LoginUser
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.extensions.hideKeyboard
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.setupClarity

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

@AndroidEntryPoint
class VerifyPhoneOTPFragment : Hilt_VerifyPhoneOTPFragment() {

    companion object {
        /**
         * Request code used to start the SMS consent activity; onActivityResult acts only on
         * results carrying this value.
         */
        private const val SMS_CONSENT_REQUEST = 911
        private const val TIMEOUT_DURATION = 60000L
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws
     * because the backing field is null.
     */
    private val binding get() = verifyOtpBinding!!
    private var verifyOtpBinding: LoginVerifyOtpBinding? = null
    /**
     * Number sent to Firebase for verification, read from the "full_phone_number" argument;
     * phoneNumber holds the separate "phone_number" argument used for display and the server
     * login.
     */
    private var fullPhoneNumber: String? = null
    /**
     * Incremented on each failed Firebase sign-in and reported with every OTP analytics event.
     */
    private var wrongOtpCount: Int = 0
    /**
     * Counts resend taps and is reported with the login and sign-up results.
     */
    private var resendOtpAttempts: Int = 0

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Set only by onCodeSent; while it is null, manual verification shows a toast and the SMS path
     * does nothing.
     */
    private var firebaseOtpVerificationId: String? = null
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var authListener: FirebaseAuth.AuthStateListener
    private var phoneNumber: String? = null

    /**
     * Set after a rejected code so the text watcher can reset the field once the user starts
     * editing.
     */
    private var isErrorOTP = false
    /**
     * Reused buffer holding the current code, refilled from the input view each time it is read.
     */
    private var otpCode = StringBuilder()

    /**
     * Tag passed to every BoltLog call in this fragment.
     */
    val className = VerifyPhoneOTPFragment::class.java.name

    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // setupFirebase and registerSMSRetriever run here, before onViewCreated, so the auth
        // listener and receiver are already in place when verification starts.
        verifyOtpBinding = LoginVerifyOtpBinding.inflate(inflater)
        setupFirebase()
        registerSMSRetriever()

        BoltLog.addScreenViewLog(className)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Campaign banners load before any listeners are attached.
        addCampaignUI()
        binding.verifyOtpBackButton.setOnClickListener { goBack() }
        binding.verifyOtp.setOnClickListener { verifyPhoneNumberWithOtp() }
        // The timer started below clears this listener on its first tick and installs an
        // equivalent one in onFinish, so resend taps only count once the countdown ends.
        binding.resend.setOnClickListener { resendOtpAttempts++; resendOtp() }
        observeViewStates()
        bindProgressButton(binding.verifyOtp)
        // Attached before verifyPhoneNumber so that clearing the field on a resend also resets the
        // button state.
        binding.verifyLoginOtpView.addTextChangedListener(otpNumberTextWatcher)
        verifyPhoneNumber()
    }

    private fun addCampaignUI() {
        // Each banner named "DIYA" or "RANGOLI_LOGIN" loads into its own image view, and other
        // names are ignored. With no campaign data, or with no banners, both images stay as they
        // are.
        val campaignDataDetails = miscellaneousApiManager.getCampaignDataPref(requireContext())
        val eventBanners = campaignDataDetails?.eventBanners
        eventBanners?.let {
            for (item in eventBanners) {
                when (item.name) {
                    "DIYA" -> binding.campaignImgOtpVerify1.load(item.img)
                    "RANGOLI_LOGIN" -> binding.campaignImgOtpVerify2.load(item.img)
                }
            }
        }
    }

    private fun performSignOut() {
        // Used before verification starts, on going back, and when fetching the ID token fails, so
        // no earlier Firebase session feeds the auth listener.
        firebaseAuth.signOut()
    }

    /**
     * Runs on first display and again on every resend. Each run rereads the arguments, restarts
     * the countdown and starts a new Firebase verification.
     */
    private fun verifyPhoneNumber() {
        if(!requireArguments().containsKey("full_phone_number")) {
            // Without the argument there is no number to verify, so the screen is left at once.
            findNavController().navigateUp()
            return
        }
        fullPhoneNumber = requireArguments().getString("full_phone_number")
        phoneNumber = requireArguments().getString("phone_number")

        if (fullPhoneNumber.isNullOrEmpty()) {
            Toast.makeText(requireActivity(), getString(R.string.enter_valid_phone_number), Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
            return
        }
        val string = getString(R.string.otp_sent_to_description)
        // The shown number is phoneNumber, not the full number sent to Firebase.
        binding.titleDesc.text = java.lang.String.format(string,phoneNumber)
        timer.start()
        startPhoneNumberVerification()
    }

    private fun verifyPhoneNumberWithOtp() {
        // The buffer is cleared and then refilled, so a code left from an earlier attempt is never
        // reused.
        otpCode.setLength(0)
        otpCode.append(binding.verifyLoginOtpView.text.toString())
        if (otpCode.isEmpty()) {
            Toast.makeText(requireActivity(), getString(R.string.enter_otp), Toast.LENGTH_SHORT).show()
            return
        }
        binding.otpProgressBar.show()
        if (firebaseOtpVerificationId != null) {
            // Blocks repeat taps while the sign-in is pending; the failure branch of
            // signInWithPhoneAuthCredential makes it clickable again.
            binding.verifyOtp.isClickable = false
            verifyPhoneNumberWithOtpCode(firebaseOtpVerificationId!!, otpCode.toString())
        } else {
            binding.otpProgressBar.hide()
            Toast.makeText(requireActivity(), getString(R.string.otp_not_send_check_number), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Its 60-second length and 1-second ticks are hard-coded here. Every tick checks isAdded
     * because the timer can outlive the view.
     */
    private val timer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (!isAdded) return
            // For example, 45300 ms left gives 45, shown as "00:45", and 5000 ms left gives
            // "00:05".
            val timeLeftFormatted = String.format("%02d",(millisUntilFinished / 1000))
            binding.resendTimeTv.text = "00:$timeLeftFormatted"
            binding.resend.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_50))
            // Cleared again on every tick so resending stays impossible while the countdown runs.
            binding.resend.setOnClickListener(null)
        }

        override fun onFinish() {
            if (!isAdded) return
            // The countdown text is hidden until resendOtp shows it again.
            binding.resendTimeTv.visibility = View.GONE
            binding.resend.text = getString(R.string.resend_otp)
            binding.resend.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
            binding.resend.setOnClickListener {
                resendOtpAttempts++
                resendOtp()
            }
        }
    }

    fun resendOtp() {
        BoltLog.addDebugLog(className, "Resend OTP clicked")
        // Logged before the verification restarts, so the count sent with the event is the number
        // of failures so far.
        RudderStackLogger.logOtpEvent(fullPhoneNumber, "resend", wrongOtpCount)
        // Clearing the field triggers the text watcher, which disables the verify button until six
        // digits are entered again.
        binding.verifyLoginOtpView.text?.clear()
        binding.resend.text = getString(R.string.resend_otp_in)
        binding.resendTimeTv.visibility = View.VISIBLE
        verifyPhoneNumber()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a consent result started by smsVerificationReceiver that the user accepted is
        // handled; a denied or cancelled consent is ignored.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == RESULT_OK && data != null) {
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Every non-digit is stripped. "Your code is 123456" yields "123456", but a message
            // that also holds other digits, such as "123456 valid 10 min", yields "12345610",
            // which the length check rejects.
            val code = message?.replace("\\D".toRegex(), "")
            if (code?.length == 6) {
                BoltLog.addDebugLog(className, "OTP entered from SMS")
                // Filling the field runs the text watcher, which enables the button and hides the
                // keyboard for the six digits.
                if (isAdded) binding.verifyLoginOtpView.setText(code)

                if (firebaseOtpVerificationId != null)
                    // The code is verified at once, without a tap on the verify button.
                    verifyPhoneNumberWithOtpCode(firebaseOtpVerificationId!!, code)
            }
        }
    }

    private fun registerSMSRetriever() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Only senders holding this permission can reach the receiver. The main-looper handler
        // makes onReceive run on the main thread, where it can touch views and start activities.
        ContextCompat.registerReceiver(requireContext(), smsVerificationReceiver, intentFilter,
            "com.google.android.gms.auth.api.phone.permission.SEND", Handler(Looper.getMainLooper()), ContextCompat.RECEIVER_EXPORTED
        )
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender lets a message from any number qualify for the consent prompt.
        client.startSmsUserConsent(null)
    }

    private fun verifyPhoneNumberWithOtpCode(verificationId: String, code: String) {
        // The button is only updated while the view exists, but the credential is still checked
        // even when it does not.
        if (isAdded) {
            binding.verifyOtp.showProgress {
                progressColor = Color.WHITE
            }
            binding.verifyOtp.isClickable = false
        }
        // The verification id from onCodeSent and the entered code make up the credential.
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        signInWithPhoneAuthCredential(credential)
    }

    fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        // firebaseAuth is set in onCreateView, so a call that arrives before that returns without
        // doing anything.
        if (!::firebaseAuth.isInitialized) return
        if (isAdded) {
            // Because the listener is bound to the activity, it is dropped when the activity
            // stops.
            firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(requireActivity()) { task ->
                    if(isAdded) {
                        // Success only logs here; the auth-state listener added in setupFirebase
                        // sees the new user and continues the login.
                        if (task.isSuccessful) {
                            BoltLog.addDebugLog(className, "OTP verified successfully")
                            RudderStackLogger.logOtpEvent(fullPhoneNumber, "success", wrongOtpCount)

                            Timber.d("signInWithCredential:success")
                        } else {
                            BoltLog.addDebugLog(className, "OTP verification failed")
                            RudderStackLogger.logOtpEvent(fullPhoneNumber, "failed", wrongOtpCount)

                            binding.verifyOtp.isClickable = true
                            showErrorMessageAndDismiss()
                        }
                    }
                }
        }
    }

    /**
     * After a wrong code, marks the field in the error colour and disables the verify button.
     * isErrorOTP lets the text watcher undo this once the user edits.
     */
    private fun showErrorMessageAndDismiss() {
        isErrorOTP = true
        wrongOtpCount++
        binding.verifyLoginOtpView.setLineColor(ContextCompat.getColor(requireContext(), R.color.text_error_color))
        binding.verifyLoginOtpView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_error_color))
        binding.otpProgressBar.hide()
        binding.verifyOtpError.visibility = View.VISIBLE
        binding.verifyOtp.isEnabled = false
        binding.verifyOtp.hideProgress()
        binding.verifyOtp.text = getText(R.string.next)
    }

    private fun startPhoneNumberVerification() {
        if (fullPhoneNumber.isNullOrEmpty()) {
            return
        }
        val options = PhoneAuthOptions.newBuilder()
            .setPhoneNumber(fullPhoneNumber!!)
            .setCallbacks(phoneVerificationCallback)
            .setTimeout(0, TimeUnit.MILLISECONDS)
            .setActivity(requireActivity())
            .build()
        // Results arrive through phoneVerificationCallback: either a code id in onCodeSent, or a
        // ready credential in onVerificationCompleted.
        PhoneAuthProvider.verifyPhoneNumber(options)
    }


    private val phoneVerificationCallback: OnVerificationStateChangedCallbacks =
        object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                Timber.d("onVerificationCompleted ")
                // The credential comes from Firebase without any code entry and follows the same
                // sign-in path as a typed code.
                if (isAdded) signInWithPhoneAuthCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                Timber.d("onVerificationFailed $e")
                if (isAdded) {
                    // Failures only show a toast, and the countdown still runs, so resending is
                    // the way to retry.
                    Toast.makeText(requireActivity(), e.message, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onCodeSent(
                verificationId: String, token: PhoneAuthProvider.ForceResendingToken,
            ) {
                super.onCodeSent(verificationId, token)
                Timber.d("onCodeSent verificationId = $verificationId")
                // The verification id from the newest request replaces any earlier one, so codes
                // sent before a resend are checked against it.
                firebaseOtpVerificationId = verificationId
            }
        }


    // OTP auto retriever listener
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Both the extras and the status are force-unwrapped, so a broadcast missing
                // either throws here.
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?
                when (smsRetrieverStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        BoltLog.addDebugLog(className, "SMS received successfully")
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // Opens the system consent screen; its result comes back to
                        // onActivityResult with SMS_CONSENT_REQUEST.
                        startActivityForResult(consentIntent!!, SMS_CONSENT_REQUEST)
                    }
                    // Status codes other than SUCCESS and TIMEOUT are ignored.
                    CommonStatusCodes.TIMEOUT -> {
                        if (isAdded)
                            Toast.makeText(requireActivity(), getString(R.string.otp_expired), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private val otpNumberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Timber.d("Phone Number text watcher before text changed")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Timber.d("Phone Number text watcher on text changed")
        }

        // Enables the verify button only when exactly six trimmed characters are present, and
        // resets the line colour and error label as the length changes.
        override fun afterTextChanged(s: Editable?) {
            otpCode.setLength(0)
            otpCode.append(binding.verifyLoginOtpView.text.toString().trim())
            // After a rejected code, deleting any character wipes the whole field so the user
            // starts a fresh entry.
            if (otpCode.length < 6 && isErrorOTP) {
                binding.verifyLoginOtpView.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
                binding.verifyLoginOtpView.text?.clear()
                isErrorOTP = false
            }
            if (otpCode.isNotEmpty()) {
                binding.verifyLoginOtpView.setLineColor(ContextCompat.getColor(requireContext(), R.color.app_color))
                if (otpCode.length == 6) {
                    binding.verifyLoginOtpView.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
                    // A complete code closes the keyboard, leaving the verify button in view.
                    hideKeyboard()
                    binding.verifyOtp.isEnabled = true
                    binding.verifyOtpError.visibility = View.GONE
                } else
                    binding.verifyOtp.isEnabled = false
            } else {
                binding.verifyLoginOtpView.setLineColor(ContextCompat.getColor(requireContext(), R.color.mercury_solid))
                binding.verifyOtp.isEnabled = false
                binding.verifyOtpError.visibility = View.GONE
            }
        }
    }

    private fun setupFirebase() {
        // Called from onCreateView before registerSMSRetriever. The sign-out comes before the
        // listener is added, so only a user signed in on this screen triggers the server login.
        firebaseAuth = FirebaseAuth.getInstance()
        performSignOut()
        authListener = FirebaseAuth.AuthStateListener { auth ->
            auth.currentUser?.let { firebaseUser ->
                loginUserWithFirebase(firebaseUser)
            }
        }
        firebaseAuth.addAuthStateListener(authListener)
    }

    private fun loginUserWithFirebase(currentUser: FirebaseUser) {
        // Passing true forces a fresh ID token. If that fails, the user is signed out rather than
        // sent to the server with no token.
        currentUser.getIdToken(true).addOnCompleteListener {
            if (isAdded) {
                if (it.isSuccessful) {
                    val token = it.result?.token
                    Timber.d("Firebase token received")
                    loginUserOnBoltServer(token!!)
                } else {
                    performSignOut()
                }
            }
        }
    }

    private fun loginUserOnBoltServer(firebaseToken: String) {
        // The token is sent together with phoneNumber, which must be non-null here. The result
        // arrives through loginViewStateFlow, not as a return value.
        loginManager.loginUser(phoneNumber!!, LoginUser(firebaseToken))
    }

    private fun observeViewStates() {
        // Collects login results from LoginManager and, for each one, logs it, stores or clears
        // data and navigates.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycleScope, so it continues until the fragment's
            // view is destroyed.
            loginManager.loginViewStateFlow.collect { viewState ->
                when(viewState) {
                    is LoginViewState.LoginError -> {
                        BoltLog.addDebugLog(className, "User login failed with an error - ${viewState.message}")
                        // On failure the number logged is phoneNumber from the arguments, because
                        // no server user exists.
                        RudderStackLogger.logLoginResult(userId = null, errorMessage = viewState.message, phoneNumber = phoneNumber, otpRequests = resendOtpAttempts)
                        onUserLoginFailed(viewState.message)
                    }
                    is LoginViewState.LoginSuccessful -> {
                        // onUserLogin stores the tokens before navigation, so the next screen can
                        // read them.
                        onUserLogin(viewState.user, viewState.userToken, viewState.refreshToken, viewState.authTokenExpiryDate)

                        // Log login result
                        RudderStackLogger.logLoginResult(userId = viewState.user.id, phoneNumber = viewState.user.phone, otpRequests = resendOtpAttempts)

                        safeNavigateFromNavController(R.id.action_phoneVerifyFragment_to_onboardingOptionFragment2)
                    }
                    is LoginViewState.NewUserCreated -> {
                        onUserLogin(viewState.user, viewState.userToken, viewState.refreshToken, viewState.authTokenExpiryDate)

                        RudderStackLogger.logUserSignUpEvent(userId = viewState.user.id, phoneNumber = phoneNumber, otpRequests = resendOtpAttempts)

                        // New accounts go to the name-entry screen instead of the onboarding
                        // options screen.
                        safeNavigateFromNavController(R.id.action_phoneVerifyFragment_to_updateUserNameDuringOnBoardingFragment, null)
                    }
                    else -> Timber.e("User view state in verify otp fragment.No action needed.")
                }
            }
        }
    }

    fun onUserLogin(user: User, userToken: String,refreshToken: String?, authTokenExpiryDate: String?) {
        // Blocks the calling thread until the tokens and user are written to the data store, so
        // they are saved before navigation.
        runBlocking {
            dataStoreManager.saveUserToken(userToken, authTokenExpiryDate)
            // A missing refresh token leaves the stored one untouched.
            refreshToken?.let { dataStoreManager.saveRefreshToken(refreshToken) }
            dataStoreManager.saveUser(user, true)
            setupClarity(requireContext(), user.id)
            Firebase.crashlytics.log("User details saved")
            BoltLog.addDebugLog(className, "User login details saved")
        }
        // The user and token are also copied into shared preferences, after the data-store writes.
        sharedPreferenceManager.saveUserAndTokenToPrefs(user, userToken)
        BoltLog.addDebugLog(className, "User login successful")
        // Once the view is gone the views are not touched; the login data is already stored by this
        // point.
        if(verifyOtpBinding == null) return

        binding.otpProgressBar.hide()
        binding.verifyOtp.visibility = View.GONE
        binding.otpRendLayout.visibility = View.GONE


        val fragment = CustomSuccessDialogFragment.newInstance(getString(R.string.success_string), getString(R.string.otp_verified_successfully))
        try {
            childFragmentManager.beginTransaction().apply {
                add(fragment, "CustomSuccessDialogFragment")
                // commitAllowingStateLoss lets the dialog be added even after the state is saved;
                // the catch below logs any IllegalStateException that still occurs instead of
                // crashing the login.
                commitAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            Timber.e("Unable to show success fragment while login")
        }
    }

    fun onUserLoginFailed(errorMessage: String?) {
        if (!isAdded) return

        Firebase.crashlytics.log("user log in failed")
        BoltLog.addDebugLog(className, "User log in failed")
        // Stored user data is cleared so a failed login leaves no partial session.
        sharedPrefDataStoreManager.clearPerfAndDataStore(lifecycleScope)
        binding.verifyOtp.hideProgress(R.string.next)
        binding.otpProgressBar.hide()
        // The server message is shown with a retry hint, so a null message appears as "null.Please
        // try again.".
        Toast.makeText(requireContext(), "$errorMessage.Please try again." , Toast.LENGTH_LONG).show()

    }

    private fun goBack() {
        // Signs out, stops the timer and unregisters the receiver before leaving, so no callback
        // from this attempt reaches the previous screen.
        performSignOut()
        timer.cancel()
        unregisterReceiver()
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed first, so no auth change after this point starts a server login from a fragment
        // without a view.
        firebaseAuth.removeAuthStateListener(authListener)
        timer.cancel()
        // May run after goBack has already unregistered the receiver; unregisterReceiver catches
        // the resulting exception.
        unregisterReceiver()
        // Released last, after every piece that could still touch the views has been stopped.
        verifyOtpBinding = null
    }

    private fun unregisterReceiver() {
        try {
            // Unregistering a receiver that is not registered throws, and the catch prints the
            // exception so repeated calls do no harm.
            requireActivity().unregisterReceiver(smsVerificationReceiver)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
