/*
 * Collects and checks bank account details as the first step of an add-or-edit payment account
 * flow, keeping what is entered in an activity-scoped PaymentAccountViewModel so later steps can
 * read it. In edit mode the fragment takes a HostPaymentAccount from its arguments and copies its
 * id and info sections into the view model before setupViews fills the fields. Each field gets a
 * character filter plus a check that runs when it loses focus. The Next button reruns every check
 * through isDataValid, then builds a BankInfo, stores it and navigates to the contact info step.
 * Toolbar navigation and system back both clear the shared info, then finish the activity in add
 * mode or pop the back stack in edit mode.
 */
package com.valdevio.bolt.android.host.payments.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAddNewAccountStep1Binding
import com.valdevio.bolt.android.host.payments.data.BankInfo
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.allowOnlyAlpha
import com.valdevio.bolt.android.utilities.allowOnlyAlphaNumeric
import com.valdevio.bolt.android.utilities.isValidAccountNumber
import com.valdevio.bolt.android.utilities.isValidIFSC
import com.valdevio.bolt.android.viewmodels.PaymentAccountViewModel

class AddNewAccountStep1Fragment : Fragment() {
    /**
     * activityViewModels gives every fragment in the same activity one shared instance, which is
     * why clearInfo has to null its fields when the user leaves.
     */
    private val viewModel: PaymentAccountViewModel by activityViewModels()
    private lateinit var binding: FragmentAddNewAccountStep1Binding
    /**
     * Becomes null when the fragment has no arguments bundle at all. Only the exact value true
     * means add mode, so both false and null take the edit path.
     */
    private var isAddPaymentAccount: Boolean? = false
    /**
     * Initialized only on the edit path; it is read nowhere else, so add mode never touches it.
     */
    private lateinit var hostPaymentAccount: HostPaymentAccount

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNewAccountStep1Binding.inflate(layoutInflater)

        isAddPaymentAccount = arguments?.getBoolean("addPaymentAccount")
        binding.addPaymentAccount1Toolbar.setNavigationOnClickListener {
            clearInfo()
            if (isAddPaymentAccount == true) {
                requireActivity().finish()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.addNewAccountStep1NextButton.setOnClickListener {
            processToStep2()
        }

        initValidation()

        if (isAddPaymentAccount != true) {
            binding.addPaymentAccount1Toolbar.setTitle(getString(R.string.edit_bank_account));
            // The !! throws if edit mode is entered without a "paymentAccount" parcelable, so any
            // caller that does not pass addPaymentAccount as true must supply one.
            hostPaymentAccount = arguments?.getParcelable("paymentAccount")!!
            // Copying the account's id and sections into the shared view model lets this step and
            // the later steps prefill from the stored account.
            viewModel.paymentAccountId = hostPaymentAccount.id
            viewModel.bankInfo = hostPaymentAccount.bankInfo
            viewModel.contactInfo = hostPaymentAccount.contactInfo
            viewModel.additionalInfo = hostPaymentAccount.additionalInfo
        } else {
            binding.addPaymentAccount1Toolbar.setTitle(getString(R.string.add_bank_account));
        }

        // Must run after the edit-mode copy above so that bankInfo is already set. In add mode it
        // reuses any bankInfo still left in the shared view model.
        setupViews()

        // Registered against viewLifecycleOwner so the callback goes away with the view. Its logic
        // mirrors the toolbar navigation handler, so a change to one should be made in both.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Handle the back button event
                clearInfo()
                if (isAddPaymentAccount == true) {
                    requireActivity().finish()
                } else {
                    findNavController().navigateUp()
                }
            }
        })

        return binding.root
    }

    private fun setupViews() {
        val bankInfo = viewModel.bankInfo
        if (bankInfo != null) {
            binding.addNewAccountHolderNameEditText.setText(bankInfo.accountHolder)
            binding.addNewAccountNumberEditText.setText(bankInfo.accountNumber)
            // The confirm field gets the same number, so a prefilled form that the user leaves
            // unchanged passes the match check.
            binding.addNewConfirmAccountNumberEditText.setText(bankInfo.accountNumber)
            binding.addNewAccountBankNameEditText.setText(bankInfo.bankName)
            binding.addNewAccountIfscEditText.setText(bankInfo.ifsc)
            binding.addNewAccountNicknameEditText.setText(bankInfo.accountNickName)
        }
    }

    private fun initValidation() {
        binding.addNewAccountHolderNameEditText.allowOnlyAlpha(requireContext())
        binding.addNewAccountBankNameEditText.allowOnlyAlpha(requireContext())
        binding.addNewAccountIfscEditText.allowOnlyAlphaNumeric(requireContext())
        binding.addNewAccountNicknameEditText.allowOnlyAlpha(requireContext())


        // These listeners act only when focus leaves a field, and they only set an error without
        // blocking input. The same rules are enforced again in isDataValid when Next is pressed.
        binding.addNewAccountHolderNameEditText.setOnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            val text = editText.text.toString()
            if (!hasFocus && text.isEmpty()) {
                editText.setError(getString(R.string.please_enter_account_holder_name))
            }
        }
        binding.addNewAccountNumberEditText.setOnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            val text = editText.text.toString()
            // Status.Empty and Status.Invalid are handled as separate messages, and any other
            // status shows no error.
            if(!hasFocus && isValidAccountNumber(text) == Status.Empty) {
                editText.setError(getString(R.string.please_enter_account_number))
            }
            else if(!hasFocus && isValidAccountNumber(text) == Status.Invalid) {
                editText.setError(getString(R.string.please_enter_valid_account_number))
            }
        }
        binding.addNewConfirmAccountNumberEditText.setOnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            val text = editText.text.toString()
            if(!hasFocus && isValidAccountNumber(text) == Status.Empty) {
                editText.setError(getString(R.string.please_confirm_account_number))
            }
            else if(!hasFocus && isValidAccountNumber(text) == Status.Invalid) {
                editText.setError(getString(R.string.please_enter_valid_account_number))
            }
            else {
                // Reached only when the confirm number is neither empty nor invalid. For example,
                // "12345" against "12354" shows the not-matching error.
                if (!hasFocus && binding.addNewConfirmAccountNumberEditText.text.toString() != binding.addNewAccountNumberEditText.text.toString()) {
                    editText.setError(getString(R.string.account_number_not_matching))
                }
            }
        }
        binding.addNewAccountBankNameEditText.setOnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            val text = editText.text.toString()
            if (!hasFocus && text.isEmpty()) {
                editText.setError(getString(R.string.please_enter_bank_name))
            }
        }
        binding.addNewAccountIfscEditText.setOnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            val text = editText.text.toString()
            if(!hasFocus && isValidIFSC(text) == Status.Empty) {
                editText.setError(getString(R.string.please_enter_ifsc_code))
            }
            else if(!hasFocus && isValidIFSC(text) == Status.Invalid) {
                editText.setError(getString(R.string.please_enter_valid_ifsc_code))
            }
        }
        binding.addNewAccountNicknameEditText.setOnFocusChangeListener { v, hasFocus ->
            val editText = v as EditText
            val text = editText.text.toString()
            if (!hasFocus && text.isEmpty()) {
                editText.setError(getString(R.string.please_enter_account_nick_name))
            }
        }


    }

    private fun processToStep2() {
        // Stops here when any field fails, leaving the error on the first failing field only.
        if(!isDataValid()) {
            return
        }

        val accountHolderName =
            binding.addNewAccountHolderNameEditText.getText().toString()
        val accountNumber = binding.addNewAccountNumberEditText.getText().toString()
        val confirmAccountNumber =
            binding.addNewConfirmAccountNumberEditText.getText().toString()
        val bankName = binding.addNewAccountBankNameEditText.getText().toString()
        val ifsc = binding.addNewAccountIfscEditText.getText().toString()
        val nickname = binding.addNewAccountNicknameEditText.getText().toString()

        if (!accountHolderName.isEmpty() && !accountNumber.isEmpty() && !confirmAccountNumber.isEmpty() &&
            !bankName.isEmpty() && !ifsc.isEmpty() && !nickname.isEmpty()) {
            // Input is valid
            if (accountNumber == confirmAccountNumber) {
                // The arguments are positional, and nickname comes before ifsc. If BankInfo's
                // parameters were reordered, these values would be swapped without any compile
                // error.
                val bankInfo = BankInfo(
                    accountHolderName,
                    accountNumber,
                    bankName,
                    nickname,
                    ifsc
                )

                // Kept in the view model as well as in the bundle, so that coming back to this
                // step refills the fields through setupViews.
                viewModel.bankInfo = bankInfo

                // The mode flag is passed on so the next step works in the same add or edit mode.
                // It can be null when this fragment had no arguments.
                val bundle = bundleOf(
                    "bankInfo" to bankInfo,
                    "addPaymentAccount" to isAddPaymentAccount
                )

                safeNavigateFromNavController(this,R.id.action_addNewAccount_to_newAccountContactInfoFragment,bundle)
            } else {
                // Show error message for unmatched account numbers
                Toast.makeText(requireContext(), getString(R.string.account_number_not_same_error_text), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Show error message for empty fields
            Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks the fields in screen order and returns false at the first failure, setting an error
     * on that one field only. For example, an empty holder name together with a bad IFSC reports
     * just the holder name.
     */
    private fun isDataValid(): Boolean {
        val accountHolderName =
            binding.addNewAccountHolderNameEditText.getText().toString()
        val accountNumber = binding.addNewAccountNumberEditText.getText().toString()
        val confirmAccountNumber =
            binding.addNewConfirmAccountNumberEditText.getText().toString()
        val bankName = binding.addNewAccountBankNameEditText.getText().toString()
        val ifsc = binding.addNewAccountIfscEditText.getText().toString()
        val nickname = binding.addNewAccountNicknameEditText.getText().toString()

        if(accountHolderName.isEmpty()) {
            binding.addNewAccountHolderNameEditText.setError(getString(R.string.please_enter_account_holder_name))
            return false
        }
        else if(isValidAccountNumber(accountNumber) == Status.Empty) {
            binding.addNewAccountNumberEditText.setError(getString(R.string.please_enter_account_number))
            return false
        }
        else if(isValidAccountNumber(accountNumber) == Status.Invalid) {
            binding.addNewAccountNumberEditText.setError(getString(R.string.please_enter_valid_account_number))
            return false
        }
        else if(isValidAccountNumber(confirmAccountNumber) == Status.Empty) {
            binding.addNewConfirmAccountNumberEditText.setError(getString(R.string.please_confirm_account_number))
            return false
        }
        else if(isValidAccountNumber(confirmAccountNumber) == Status.Invalid) {
            binding.addNewConfirmAccountNumberEditText.setError(getString(R.string.please_enter_valid_account_number))
            return false
        }
        else if(confirmAccountNumber != accountNumber) {
            binding.addNewConfirmAccountNumberEditText.setError(getString(R.string.account_number_not_matching))
            return false
        }
        else if(bankName.isEmpty()) {
            binding.addNewAccountBankNameEditText.setError(getString(R.string.please_enter_bank_name))
            return false
        }
        else if(isValidIFSC(ifsc) == Status.Empty) {
            binding.addNewAccountIfscEditText.setError(getString(R.string.please_enter_ifsc_code))
            return false
        }
        else if(isValidIFSC(ifsc) == Status.Invalid) {
            binding.addNewAccountIfscEditText.setError(getString(R.string.please_enter_valid_ifsc_code))
            return false
        }
        else if(nickname.isEmpty()) {
            binding.addNewAccountNicknameEditText.setError(getString(R.string.please_enter_account_nick_name))
            return false
        }


        return true
    }

    /**
     * Clears the bank, contact and additional info sections but leaves paymentAccountId as it was.
     */
    private fun clearInfo() {
        viewModel.bankInfo = null
        viewModel.contactInfo = null
        viewModel.additionalInfo = null
    }
}
