/*
 * Collects a phone number for an enterprise user, saves it through DataStoreManager, then launches
 * JusPayPaymentActivity and passes its outcome on to the payment status screen. onCreateView reads
 * the navigation arguments: amount, order notes, payment type, purpose and the OCPI flag. A text
 * watcher keeps phoneNumber and the pay button's enabled state in step with the country-code
 * picker. The pay button saves the number and launches the payment. The result callback turns the
 * returned status into a navigation bundle.
 */
package com.valdevio.bolt.android.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.mirivo.log.BoltLog
import com.github.razir.progressbutton.hideProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentSaveEnterpriseUserPhoneNoBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import com.valdevio.bolt.android.ui.extensions.hideKeyboard
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class SaveEnterpriseUserPhoneInLocalForPaymentsFragment :
    Hilt_SaveEnterpriseUserPhoneInLocalForPaymentsFragment() {

    /**
     * Tied to the view lifecycle: it is set in onCreateView and cleared in onDestroyView, so every
     * access uses ?. and does nothing once the view is gone.
     */
    private var binding: FragmentSaveEnterpriseUserPhoneNoBinding? = null
    private var amount = 0f
    /**
     * Parcelable from the arguments, passed unchanged to the payment activity; it must be set in
     * onCreateView before the pay button can reach startJusPayPayment.
     */
    private lateinit var createOrderNotes: CreateJusPayOrderNotes
    private var isOcpiBooking: Boolean = false
    /**
     * Full number with a leading plus, taken from the picker in the text watcher; this is what
     * gets saved, not the raw EditText text.
     */
    private var phoneNumber = ""
    private var paymentType = ""
    private var paymentFor = ""

    /**
     * Tag for the BoltLog debug entries written in the result callback.
     */
    private val className = SaveEnterpriseUserPhoneInLocalForPaymentsFragment::class.java.name

    @Inject
    lateinit var dataStoreManager: DataStoreManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSaveEnterpriseUserPhoneNoBinding.inflate(inflater)
        // Amount defaults to 0 and missing strings become empty, but createOrderNotes is required,
        // because !! throws if it is absent.
        amount = arguments?.getFloat("paymentAmount", 0.0f)!!
        paymentType = arguments?.getString("paymentType") ?: ""
        paymentFor = arguments?.getString("paymentFor") ?: ""
        createOrderNotes = arguments?.getParcelable("createOrderNotes")!!
        isOcpiBooking = arguments?.getBoolean("is_ocpi_booking") ?: false
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Links the EditText to the country-code picker, so validity and the full number come from
        // the selected country plus the typed digits.
        binding?.enterpriseSavePhoneCcp?.registerCarrierNumberEditText(binding?.enterpriseSavePhoneNumberEditText)
        binding?.savePhonePayNowButton?.setOnClickListener { savePhoneNumberInDataStore() }
        binding?.enterpriseSavePhoneNumberEditText?.addTextChangedListener(
            saveEnterprisePhoneNumberTextWatcher
        )
    }

    private fun savePhoneNumberInDataStore() {
        // Checks validity again on click, since the button state comes only from the text watcher;
        // an invalid number shows an inline error and stops here.
        if (!binding?.enterpriseSavePhoneCcp?.isValidFullNumber!!
        ) {
            binding?.enterpriseSavePhoneNumberEditText?.error =
                getString(R.string.enter_valid_phone_number)
        } else {
            // A logged-in user is required before saving the phone number
            getUserFromPrefs(requireActivity()) ?: run {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.oops_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Save Enterprise User Phone Number in Data Store, blocking until done
            runBlocking {
                dataStoreManager.saveEnterpriseUserPhone(phoneNumber)
            }
            startJusPayPayment()
        }
    }

    // Start JusPay Payment
    private fun startJusPayPayment() {
        val intent = Intent(requireContext(), JusPayPaymentActivity::class.java)
        // Only amount, notes and type go to the activity; paymentFor and the OCPI flag stay here
        // and are added only when navigating to the status screen.
        intent.putExtra("paymentAmount", amount)
        intent.putExtra("createOrderNotes", createOrderNotes)
        intent.putExtra("paymentType", paymentType)
        activityResultContract.launch(intent)
    }

    // Payment Result Contract
    private val activityResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Registered as a property initializer so it exists before the fragment starts, as the
            // AndroidX result API requires. Only an OK result with data is handled; any other
            // result leaves the user on this screen.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data != null) {
                    // The extra must name a JusPayPaymentStatus constant; valueOf throws for any
                    // other string, and !! throws if the extra is missing.
                    val jusPayPaymentStatus =
                        JusPayPaymentStatus.valueOf(it.data?.getStringExtra("jusPayPaymentStatus")!!)

                    val jusPayId = it.data?.getStringExtra("jusPayId")

                    when (jusPayPaymentStatus) {
                        JusPayPaymentStatus.PAYMENT_SUCCESSFUL -> {
                            BoltLog.addDebugLog(
                                className,
                                "JusPay payment status success"
                            )

                            // Success needs a non-null jusPayId and adds fromScreen and the OCPI
                            // flag, which the failure bundle leaves out.
                            val bundle = bundleOf(
                                "jusPayPaymentStatus" to "PAYMENT_SUCCESSFUL",
                                "jusPayId" to jusPayId!!,
                                "paymentFor" to paymentFor,
                                "fromScreen" to "fromSaveEnterprisePhoneNoScreen",
                                "is_ocpi_booking" to isOcpiBooking
                            )

                            safeNavigateFromNavController(
                                R.id.action_saveEnterpriseUserPhoneNumberFragment_to_paymentStatusFragment,
                                bundle
                            )
                        }

                        // Pending, aborted, back-press and API errors all become PAYMENT_FAILED
                        // with an empty jusPayId, so the status screen receives the same bundle
                        // for each.
                        JusPayPaymentStatus.CREATE_ORDER_FAILED,
                        JusPayPaymentStatus.PAYMENT_FAILED,
                        JusPayPaymentStatus.PAYMENT_ABORTED,
                        JusPayPaymentStatus.USER_PRESSED_BACK_BUTTON,
                        JusPayPaymentStatus.PAYMENT_PENDING,
                        JusPayPaymentStatus.PAYMENT_AUTHENTICATION_FAILED,
                        JusPayPaymentStatus.PAYMENT_AUTHORIZATION_FAILED,
                        JusPayPaymentStatus.PAYMENT_API_FAILED -> {
                            BoltLog.addDebugLog(
                                className,
                                "JusPay payment status ${jusPayPaymentStatus.name}"
                            )
                            // Puts the pay_now label back on the button, clearing any progress
                            // state before leaving.
                            binding?.savePhonePayNowButton?.hideProgress(R.string.pay_now)
                            val bundle = bundleOf(
                                "jusPayPaymentStatus" to "PAYMENT_FAILED",
                                "jusPayId" to "",
                                "paymentFor" to paymentFor
                            )
                            safeNavigateFromNavController(
                                R.id.action_saveEnterpriseUserPhoneNumberFragment_to_paymentStatusFragment,
                                bundle
                            )
                        }
                    }
                }
            }
        }

    /**
     * Only afterTextChanged does any work; the other two callbacks just log.
     */
    private val saveEnterprisePhoneNumberTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            Timber.d("Phone Number text watcher before text changed")

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            Timber.d("Phone Number text watcher on text changed")
        }

        override fun afterTextChanged(s: Editable?) {
            // Skips the work when the fragment is detached, since the body reads binding and calls
            // hideKeyboard.
            if (isAdded) {
                // phoneNumber changes only for non-empty text, so clearing the field keeps the
                // last value; the empty-text check below then disables the button.
                if (!s.isNullOrEmpty()) {
                    // User has entered phone number in EditText
                    phoneNumber =
                        binding?.enterpriseSavePhoneCcp?.fullNumberWithPlus.toString().trim()
                }
                if (phoneNumber.isNotEmpty()) {
                    // User has entered phone number in EditText

                    if (binding?.enterpriseSavePhoneNumberEditText?.text.toString().trim()
                            .isEmpty()
                    ) {
                        binding?.savePhonePayNowButton?.isEnabled = false
                    } else {
                        // Example: when the typed digits form a valid number for the chosen
                        // country, the keyboard closes and the button is enabled; one more digit
                        // that makes it invalid disables it again.
                        if (binding?.enterpriseSavePhoneCcp?.isValidFullNumber!!) {
                            // Valid phone number is entered in EditText
                            hideKeyboard()
                            binding?.savePhonePayNowButton?.isEnabled = true
                        } else {
                            // Enter valid phone number
                            binding?.savePhonePayNowButton?.isEnabled = false
                        }
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view tree is not held, while the fragment and its
        // argument fields live on.
        binding = null
    }
}
