/*
 * Lets the user pick or type an amount to add to the wallet, checks it against a per-payment cap,
 * and starts payment. Enterprise users with no saved phone number go to a save-number screen
 * instead. Everyone else launches JusPayPaymentActivity, and its result becomes a navigation to
 * the payment status screen. onCreateView reads the stored user and token and computes
 * transactionLimit. The text watcher and validate both read that limit later, so it must be set
 * first. The view binding exists only between onCreateView and onDestroyView.
 */
package com.valdevio.bolt.android.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mirivo.log.BoltLog
import com.selviLix.android.data.User
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAddAmountToWalletBinding
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.payment.CreateJusPayOrderNotes
import com.valdevio.bolt.android.payment.JusPayPaymentStatus
import com.valdevio.bolt.android.ui.activities.JusPayPaymentActivity
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class AddAmountToWalletFragment : Hilt_AddAmountToWalletFragment() {
    /**
     * Backing field for the view binding: set in onCreateView, cleared in onDestroyView.
     */
    private var addAmountToWalletBinding: FragmentAddAmountToWalletBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView inflates it or after
     * onDestroyView clears it.
     */
    private val binding get() = addAmountToWalletBinding!!
    private lateinit var user: User
    private var userToken: String? = null

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    /**
     * Amount already added this month, taken from the fragment argument of the same name.
     */
    private var totalAmountAddedInCurrentMonth = 0f
    private val transactionLimitPerMonth = 10000f
    private val oneTimeTransactionLimit = 5000f
    /**
     * Per-payment cap set in onCreateView. A monthly total of 7000 leaves 3000, which is below
     * 5000, so the cap is 3000. A total of 2000 leaves 8000, so the cap is 5000.
     */
    private var transactionLimit = 0f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // runBlocking holds the main thread until the data store emits its first value; the !!
        // throws if no user is stored.
        user = runBlocking { sharedPrefDataStoreManager.getUserFromDataStore().first() }!!
        // The stored token may be null; nothing here requires it.
        userToken = runBlocking { sharedPrefDataStoreManager.getUserTokenFromDataStore().first() }
        // getFloat gives 0f when the key is absent, and the elvis gives 0f when there are no
        // arguments at all.
        totalAmountAddedInCurrentMonth =
            arguments?.getFloat("totalAmountAddedInCurrentMonth") ?: 0f
        Timber.d("totalAmountAddedInCurrentMonth: $totalAmountAddedInCurrentMonth")
        // The limit is the smaller of the remaining monthly allowance and the one-time limit
        transactionLimit = if (transactionLimitPerMonth - totalAmountAddedInCurrentMonth < oneTimeTransactionLimit) {
            transactionLimitPerMonth - totalAmountAddedInCurrentMonth
        } else {
            oneTimeTransactionLimit
        }
        // The layout is inflated with the fragment's own inflater and is not attached to the
        // container.
        addAmountToWalletBinding = FragmentAddAmountToWalletBinding.inflate(layoutInflater)
        // The cap is shown in Float form, so 5000 appears as "5000.0".
        binding.maxAmountPermitted.text = getString(
            R.string.maximum_amount_permitted_to_add_is,
            transactionLimit.toString()
        )
        // The toolbar's back arrow pops this screen off the navigation stack.
        binding.addToWalletToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the button with the progress-button library so showProgress and hideProgress
        // can draw on it later.
        bindProgressButton(binding.addToWalletButton)
        // Choosing a preset writes its value into the edit text, which fires the TextWatcher below
        // to recolour and enable or disable the button. Any other id, such as a cleared group,
        // writes "0".
        binding.amountOptionRg.setOnCheckedChangeListener { _, checkedId ->
            val selectedAmount = when (checkedId) {
                R.id.add_amount_100 -> 100
                R.id.add_amount_500 -> 500
                R.id.add_amount_1000 -> 1000
                else -> 0
            }
            binding.addToWalletEditText.setText(selectedAmount.toString())
        }
        binding.addToWalletEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            // Runs only for non-empty text, so clearing the field leaves the previous border,
            // button and colour state in place.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    // Catches text made only of spaces: grey border, disabled button, faded hint.
                    if (binding.addToWalletEditText.text.toString().trim().isEmpty()) {
                        binding.addToWalletEditText.background = ContextCompat.getDrawable(
                            requireContext(), R.drawable.rectangle_round_corners_mercury_boarder
                        )
                        binding.addToWalletButton.isEnabled = false

                        binding.maxAmountPermitted.setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.text_faded_white
                            )
                        )
                    } else {
                        // The Int is compared with the Float cap. With a cap of 5000, "6000" gets
                        // a red border and a disabled button, while "3000" gets a green border and
                        // an enabled button. "0" also passes here; validate rejects it on click.
                        if (binding.addToWalletEditText.text.toString()
                                .toInt() > transactionLimit
                        ) {
                            binding.addToWalletEditText.background = ContextCompat.getDrawable(
                                requireContext(), R.drawable.rectangle_round_corners_red_boarder
                            )
                            binding.addToWalletButton.isEnabled = false
                            binding.maxAmountPermitted.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.text_color_red
                                )
                            )

                        } else {
                            binding.addToWalletEditText.background = ContextCompat.getDrawable(
                                requireContext(), R.drawable.rectangle_round_corners_green_boarder
                            )
                            binding.addToWalletButton.isEnabled = true
                            binding.maxAmountPermitted.setTextColor(
                                ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.text_faded_white
                                )
                            )
                        }
                    }
                }
            }

            // No work is needed after the change; all checks happen in onTextChanged.
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Runs validate again, which shows a toast for any rule the amount breaks, before starting
        // the button's progress spinner.
        binding.addToWalletButton.setOnClickListener {
            if (validate(binding.addToWalletEditText.text.toString())) {
                binding.addToWalletButton.showProgress()
                // Enterprise users without a saved phone number must save one before paying
                if (isEnterpriseUser(requireContext()) && runBlocking {
                        // Blocks the main thread to read the saved enterprise phone number; null
                        // or empty means none is saved.
                        dataStoreManager.getEnterpriseUserPhoneNumber().first()
                    }.isNullOrEmpty()
                ) {
                    navigateToSaveEnterprisePhoneNumberFragment()
                } else {
                    navigateToJusPay()
                }
            }
        }
    }

    /**
     * Parses the amount as a Float and launches the payment activity through
     * activityResultContract, so its result reaches the callback below.
     */
    private fun navigateToJusPay() {
        val paymentAmount = binding.addToWalletEditText.text.toString().toFloat()

        val intent = Intent(requireContext(), JusPayPaymentActivity::class.java)
        intent.putExtra("paymentAmount", paymentAmount)
        intent.putExtra("paymentType", "WALLET_RECHARGE")
        // The order notes are built from a fixed string, the same one
        // navigateToSaveEnterprisePhoneNumberFragment passes.
        intent.putExtra(
            "createOrderNotes", CreateJusPayOrderNotes(
                "0898b429d36f96",
            )
        )
        activityResultContract.launch(intent)
    }

    /**
     * Registered as a property initializer, at fragment construction, because
     * registerForActivityResult must be called before the fragment is created.
     */
    private val activityResultContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The returned status extra must be an exact JusPayPaymentStatus name, or
                    // valueOf throws. RESULT_OK without data does nothing.
                    result.data?.let { data ->
                        when (val status = JusPayPaymentStatus.valueOf(
                            data.getStringExtra("jusPayPaymentStatus")!!
                        )) {
                            // Success forwards the returned jusPayId to the status screen and
                            // leaves the button's progress as it is.
                            JusPayPaymentStatus.PAYMENT_SUCCESSFUL -> {
                                BoltLog.addDebugLog(
                                    className, "JusPay payment status success"
                                )
                                val jusPayId = result.data?.getStringExtra("jusPayId")
                                val jusPayPaymentStatus = JusPayPaymentStatus.PAYMENT_SUCCESSFUL

                                val bundle = bundleOf(
                                    "jusPayPaymentStatus" to jusPayPaymentStatus.name,
                                    "jusPayId" to jusPayId!!,
                                    "paymentFor" to "WALLET_RECHARGE"
                                )
                                safeNavigateFromNavController(
                                    R.id.add_amount_to_wallet_to_payment_status, bundle
                                )
                            }

                            // Every other status, PAYMENT_PENDING included, is reported to the
                            // status screen as PAYMENT_FAILED with an empty id. The real status
                            // reaches only the debug log.
                            JusPayPaymentStatus.CREATE_ORDER_FAILED,
                            JusPayPaymentStatus.PAYMENT_FAILED,
                            JusPayPaymentStatus.PAYMENT_ABORTED,
                            JusPayPaymentStatus.USER_PRESSED_BACK_BUTTON,
                            JusPayPaymentStatus.PAYMENT_PENDING,
                            JusPayPaymentStatus.PAYMENT_AUTHENTICATION_FAILED,
                            JusPayPaymentStatus.PAYMENT_AUTHORIZATION_FAILED,
                            JusPayPaymentStatus.PAYMENT_API_FAILED -> {
                                val jusPayPaymentStatus = JusPayPaymentStatus.PAYMENT_FAILED
                                BoltLog.addDebugLog(
                                    className,
                                    "JusPay payment status ${status.name}"
                                )
                                binding.addToWalletButton.hideProgress()
                                val bundle = bundleOf(
                                    "jusPayPaymentStatus" to jusPayPaymentStatus.name,
                                    "jusPayId" to "",
                                    "paymentFor" to "WALLET_RECHARGE"
                                )
                                safeNavigateFromNavController(
                                    R.id.add_amount_to_wallet_to_payment_status, bundle
                                )
                            }
                        }
                    }
                }

                // Cancel stays on this screen and restores the button so the user can try again.
                // Any other result code does nothing.
                Activity.RESULT_CANCELED -> {
                    binding.addToWalletButton.hideProgress()
                    binding.addToWalletButton.text = getString(R.string.proceed)
                    binding.addToWalletButton.isEnabled = true
                }
            }
        }

    /**
     * Passes the same amount, order notes and payment type as navigateToJusPay's intent extras,
     * plus paymentFor, as navigation arguments to the save-number screen.
     */
    private fun navigateToSaveEnterprisePhoneNumberFragment() {
        val bundle = bundleOf(
            "paymentAmount" to binding.addToWalletEditText.text.toString().toFloat(),
            "createOrderNotes" to CreateJusPayOrderNotes(
                "0898b429d36f96"
            ),
            "paymentType" to "WALLET_RECHARGE",
            "paymentFor" to "WALLET_RECHARGE"
        )
        safeNavigateFromNavController(
            R.id.action_addAmountToWalletFragment_to_saveEnterpriseUserPhoneNumberFragment, bundle
        )
    }

    /**
     * Checks in order: empty, not positive, over the cap. The first failure shows a toast and
     * returns false. With a cap of 5000, "0" gets the valid-amount toast and "6000" gets the limit
     * toast with the rupee symbol and cap.
     */
    private fun validate(amount: String): Boolean {
        if (amount.isEmpty()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.wallet_empty_amount_error_text),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (amount.toInt() <= 0) {
            Toast.makeText(
                requireContext(),
                getString(R.string.wallet_valid_amount_error_text),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (amount.toInt() > transactionLimit) {
            val rupeeSymbol: String = requireContext().getString(R.string.rupee_symbol)
            Toast.makeText(
                requireContext(),
                getString(
                    R.string.wallet_amount_limit_error_text,
                    rupeeSymbol,
                    transactionLimit
                ),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here and is not held after the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        addAmountToWalletBinding = null
    }

    /**
     * Log tag for the BoltLog calls. It is read only when the result callback runs, after
     * construction has finished, even though it is declared below activityResultContract.
     */
    private val className = this::class.java.simpleName
}
