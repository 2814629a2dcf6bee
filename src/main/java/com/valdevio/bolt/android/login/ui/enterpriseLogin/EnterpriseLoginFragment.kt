/*
 * Runs an email-entry screen that requests a one-time password for enterprise sign-in.
 * onCreateView inflates the binding and wires the listeners. The text watcher keeps emailId
 * trimmed and enables the request button only for a valid address. Tapping the button shows a
 * spinner, locks it and sends an OTP request through the injected LoginManager. The
 * loginViewStateFlow collector, started in onViewCreated, then either navigates to OTP
 * verification with the email and transaction id or restores the button and shows an error.
 */
package com.valdevio.bolt.android.login.ui.enterpriseLogin

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.EnterpriseLoginFragmentBinding
import com.valdevio.bolt.android.login.api.LoginManager
import com.valdevio.bolt.android.login.data.RequestOrAuthenticateOtpOnEmailReqBody
import com.valdevio.bolt.android.login.viewmodel.LoginViewState
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.isValidEmail
import com.valdevio.bolt.android.utilities.makeLinks

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnterpriseLoginFragment : Hilt_EnterpriseLoginFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window it is null and every
     * safe call on it below does nothing.
     */
    var binding: EnterpriseLoginFragmentBinding? = null
    
    @Inject
    lateinit var loginManager: LoginManager
    
    /**
     * Holds the trimmed text of the email field, as kept by the text watcher; it is what the OTP
     * request sends, what the verification screen receives and what the trouble-signing-in event
     * logs.
     */
    private var emailId = ""
    /**
     * Used as the screen name in the screen-view log.
     */
    private val className = EnterpriseLoginFragment::class.java.name

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts here, after onCreateView has wired the views, because
        // viewLifecycleOwner is only available once the view exists.
        observeViewStates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment itself can
        // stay on the back stack.
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterpriseLoginFragmentBinding.inflate(inflater)
        setupViews()
        return binding?.root
    }

    private fun setupViews() {
        // The progress helper must be bound to the button before showProgress and hideProgress are
        // used on it.
        binding?.enterpriseRequestOtpButton?.let { bindProgressButton(it) }
        binding?.enterpriseRequestOtpButton?.setOnClickListener {
            binding?.enterpriseRequestOtpButton?.showProgress {
                progressColor =
                    Color.WHITE
            }
            // Making the button unclickable while the spinner shows blocks a second request. Every
            // error branch in observeViewStates restores it, but the success branch leaves it
            // locked because the screen navigates away.
            binding?.enterpriseRequestOtpButton?.isClickable = false
            binding?.enterpriseLoginError?.visibility = View.GONE
            callRequestOTPApi()
        }

        binding?.enterpriseTroubleSigningIn?.setOnClickListener { openContactUsFragment() }
        binding?.enterpriseClearEmailButton?.setOnClickListener {
            emailId = ""
            // Clearing the field fires the text watcher with empty text, which also resets the
            // border and disables the request button.
            binding?.enterpriseEmailEditText?.setText("")
            it.visibility = View.GONE
        }
        binding?.enterEnterpriseEmailBackButton?.setOnClickListener {
            findNavController().navigateUp()
        }

        binding?.enterpriseEmailEditText?.addTextChangedListener(emailIdTextWatcher)
        setUpTermsPrivacyText()
        
        BoltLog.addScreenViewLog(className)
    }

    private fun callRequestOTPApi() {
        // Each request gets a fresh random transaction id. The verification screen receives the id
        // from the response, not this one.
        val requestOtpRequest = RequestOrAuthenticateOtpOnEmailReqBody(
            email = emailId,
            txId = UUID.randomUUID().toString()
        )
        loginManager.requestOtpOnEmail(requestOtpRequest)
    }

    private fun observeViewStates() {
        // Collection runs in the view lifecycle's scope, and every UI update goes through the
        // nullable binding.
        viewLifecycleOwner.lifecycleScope.launch {
            loginManager.loginViewStateFlow.collect { loginViewState ->
                when (loginViewState) {
                    is LoginViewState.OtpRequestOnEmailSuccessful -> {
                        binding?.enterpriseRequestOtpButton?.hideProgress(R.string.request_otp)
                        // The verification screen reads these two keys, so renaming them here
                        // breaks its arguments.
                        val bundle = bundleOf(
                            "enterpriseEmail" to emailId,
                            "enterpriseEmailTxId" to loginViewState.otpRequestResponse.txId
                        )
                        safeNavigateFromNavController(
                            R.id.action_enterpriseLoginFragment_to_enterpriseVerifyOTPFragment,
                            bundle
                        )
                    }

                    is LoginViewState.OtpRequestOnEmailInvalidDomainError -> {
                        binding?.enterpriseRequestOtpButton?.hideProgress(R.string.request_otp)
                        binding?.enterpriseRequestOtpButton?.isClickable = true
                        showLoginError(getString(R.string.enterprise_login_domain_not_registered_error))
                    }

                    is LoginViewState.OtpRequestOnEmailEarlyRequestError -> {
                        binding?.enterpriseRequestOtpButton?.hideProgress(R.string.request_otp)
                        binding?.enterpriseRequestOtpButton?.isClickable = true
                        showLoginError(getString(R.string.please_wait_for_a_moment_before_requesting_otp_again))
                    }

                    is LoginViewState.OtpRequestOnEmailError -> {
                        binding?.enterpriseRequestOtpButton?.hideProgress(R.string.request_otp)
                        binding?.enterpriseRequestOtpButton?.isClickable = true
                        showLoginError(getString(R.string.oops_something_went_wrong))
                    }
                    else -> {
                        // Any state not matched above is handled the same way as the generic
                        // error: the button is restored and the "something went wrong" message is
                        // shown.
                        binding?.enterpriseRequestOtpButton?.hideProgress(R.string.request_otp)
                        binding?.enterpriseRequestOtpButton?.isClickable = true
                        showLoginError(getString(R.string.oops_something_went_wrong))
                    }
                }
            }
        }
    }

    private fun showLoginError(errorMessage: String) {
        binding?.enterpriseLoginError?.text = errorMessage
        binding?.enterpriseLoginError?.visibility = View.VISIBLE
    }

    private fun openContactUsFragment() {
        // The event carries whatever is currently typed, which may be empty or an invalid address.
        RudderStackLogger.logTroubleSignInClickEvent(emailId)
        val bundle = bundleOf("fromLogin" to true)
        val intent = Intent(requireActivity(), CustomerSupportDetailsActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivity(intent)
    }

    private val emailIdTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(enteredText: Editable?) {
            // The watcher can fire while the fragment is not attached, and requireContext would
            // then throw, so it returns early.
            if (!isAdded) {
                return
            }
            // emailId always follows the current text, including when it is empty. Whitespace is
            // trimmed so both validation and the OTP request use the trimmed address.
            emailId = enteredText?.toString()?.trim() ?: ""
            if (emailId.isEmpty()) {
                binding?.enterEnterpriseEmailLayout?.background =
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.rectangle_round_corners_mercury_boarder
                    )
                binding?.enterpriseClearEmailButton?.visibility = View.GONE
                binding?.enterpriseRequestOtpButton?.isEnabled = false
            } else {
                if (isValidEmail(emailId) != Status.Valid) {
                    binding?.enterEnterpriseEmailLayout?.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rectangle_round_corners_red_boarder
                        )
                    // The clear button shows only while the text is invalid; both other branches
                    // hide it.
                    binding?.enterpriseClearEmailButton?.visibility = View.VISIBLE
                    binding?.enterpriseLoginError?.text =
                        getString(R.string.enter_valid_email_id)
                    binding?.enterpriseLoginError?.visibility = View.VISIBLE
                    binding?.enterpriseRequestOtpButton?.isEnabled = false
                } else {
                    binding?.enterEnterpriseEmailLayout?.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.rectangle_round_corners_green_boarder
                        )
                    binding?.enterpriseClearEmailButton?.visibility = View.GONE
                    binding?.enterpriseLoginError?.visibility = View.GONE
                    binding?.enterpriseRequestOtpButton?.isEnabled = true
                }
            }
        }
    }

    private fun setUpTermsPrivacyText() {
        // makeLinks receives each clickable phrase paired with the handler that opens its page.
        binding?.enterpriseTermsPrivacyTv?.makeLinks(
            Pair("Terms of Service", View.OnClickListener {
                openUrl("https://company.example/general-terms")
            }),
            Pair("Privacy Policy", View.OnClickListener {
                openUrl("https://company.example/privacy-policy")
            })
        )
    }

    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The resolve check below runs on the plain view intent, since a browser must be able
            // to handle that intent; the chooser only wraps it.
            val chooser = Intent.createChooser(intent, getString(R.string.open_pdf_with))
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(chooser)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_app_found_to_open_pdf),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        } catch (e: Exception) {
            // Any exception while building or starting the intent ends in an error toast rather
            // than a crash.
            Toast.makeText(
                requireContext(),
                getString(R.string.error_opening_pdf),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
}
