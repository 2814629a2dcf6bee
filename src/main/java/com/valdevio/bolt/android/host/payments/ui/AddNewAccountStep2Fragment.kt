/*
 * Collects a beneficiary's contact details for a new payment account and passes them on, together
 * with an incoming BankInfo, to the next step. onCreateView reads the addPaymentAccount flag,
 * wires the toolbar's back action and the Next button, then calls setupView to prefill the fields
 * and initValidation to add input filters and validators that run when a field loses focus. The
 * shared state is viewModel.contactInfo. Going back saves the raw field values there without
 * checking them, so setupView can restore them when the screen is opened again. Next saves the
 * same values and navigates only after isDataValid passes.
 */
package com.valdevio.bolt.android.host.payments.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAddNewAccountStep2Binding
import com.valdevio.bolt.android.host.payments.data.BankInfo
import com.valdevio.bolt.android.host.payments.data.ContactInfo
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.allowOnlyAlpha
import com.valdevio.bolt.android.utilities.isValidEmail
import com.valdevio.bolt.android.utilities.isValidPhoneNumber
import com.valdevio.bolt.android.utilities.isValidPhoneNumberWithPlus
import com.valdevio.bolt.android.utilities.isValidPinCode
import com.valdevio.bolt.android.utilities.setPhoneNumberFilter
import com.valdevio.bolt.android.viewmodels.PaymentAccountViewModel

class AddNewAccountStep2Fragment : Fragment() {

    /**
     * Scoped to the activity, not this fragment, so contactInfo outlives this fragment's view and
     * is still there when the user comes back to this screen.
     */
    private val viewModel: PaymentAccountViewModel by activityViewModels()
    private lateinit var binding: FragmentAddNewAccountStep2Binding
    /**
     * Nullable because of the safe call in onCreateView: it becomes null when the fragment has no
     * arguments, and false when the bundle lacks the key. It is passed on unchanged in the step 3
     * bundle.
     */
    private var isAddPaymentAccount: Boolean? = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNewAccountStep2Binding.inflate(layoutInflater)

        // getBoolean returns false for a missing key, so null here means only that there is no
        // arguments bundle at all.
        isAddPaymentAccount = arguments?.getBoolean("addPaymentAccount")

        binding.addPaymentContactInfoToolbar.setNavigationOnClickListener {
            // Saving before navigateUp keeps what was typed, so setupView can restore it when this
            // step is opened again.
            saveOnBack()
            findNavController().navigateUp()
        }

        binding.addNewAccountStep2NextButton.setOnClickListener {
            processToStep3()
        }

        // setupView runs before initValidation, so the prefilled text is set before any filter,
        // watcher or focus listener from initValidation exists.
        setupView()

        initValidation()

        return binding.root
    }

    private fun setupView() {
        // This is null on a first visit and non-null after saveOnBack or a successful Next.
        val contactInfo = viewModel.contactInfo

        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.state_india_array,
            android.R.layout.simple_list_item_1
        )
        binding.addNewAccountStateAutoComplete.setAdapter(adapter)
        // Clicking a filled state field clears it and reopens the dropdown, so the whole list can
        // be seen again rather than only entries matching the current text.
        binding.addNewAccountStateAutoComplete.setOnClickListener {
            if (binding.addNewAccountStateAutoComplete.text.isNotEmpty()) {
                binding.addNewAccountStateAutoComplete.text.clear()
                binding.addNewAccountStateAutoComplete.showDropDown()
            }
        }

        if (contactInfo != null) {
            binding.addNewAccountBeneficiaryNameEditText.setText(contactInfo.beneficiaryName)
            binding.addNewAccountBeneficiaryPhoneEditText.setText(contactInfo.beneficiaryPhone)
            binding.addNewAccountBeneficiaryEmailEditText.setText(contactInfo.beneficiaryEmail)
            binding.addNewAccountAddressLine1EditText.setText(contactInfo.address1)
            binding.addNewAccountAddressLine2EditText.setText(contactInfo.address2)
            binding.addNewAccountCityEditText.setText(contactInfo.city)
            binding.addNewAccountPincodeEditText.setText(contactInfo.pinCode)
            binding.addNewAccountStateAutoComplete.setText(contactInfo.state)
        } else {
            // A fresh form starts with the "+91" prefix. The phone checks then take their "+"
            // branch: a 13-character limit and isValidPhoneNumberWithPlus. "+91" plus ten digits
            // makes exactly 13 characters.
            binding.addNewAccountBeneficiaryPhoneEditText.setText("+91")
        }
    }

    private fun saveOnBack() {
        val name = binding.addNewAccountBeneficiaryNameEditText.text.toString()
        val phone = binding.addNewAccountBeneficiaryPhoneEditText.text.toString()
        val email = binding.addNewAccountBeneficiaryEmailEditText.text.toString()
        val address1 = binding.addNewAccountAddressLine1EditText.text.toString()
        val address2 = binding.addNewAccountAddressLine2EditText.text.toString()
        val city = binding.addNewAccountCityEditText.text.toString()
        val state = binding.addNewAccountStateAutoComplete.text.toString()
        val pincode = binding.addNewAccountPincodeEditText.text.toString()
        // The arguments are positional and must follow the ContactInfo constructor order. State
        // comes before pincode here, although the screen has them the other way round.
        val contactInfo = ContactInfo(name, phone, email, address1, address2, city, state, pincode)
        // No validation happens here, so the stored ContactInfo may hold empty or invalid strings.
        viewModel.contactInfo = contactInfo
    }

    private fun initValidation() {

        // Only name, city, state and phone get input filters; email, both address lines and
        // pincode accept any input.
        binding.addNewAccountBeneficiaryNameEditText.allowOnlyAlpha(context = requireContext())

        binding.addNewAccountCityEditText.allowOnlyAlpha(context = requireContext())

        binding.addNewAccountStateAutoComplete.allowOnlyAlpha(context = requireContext())

        binding.addNewAccountBeneficiaryPhoneEditText.setPhoneNumberFilter(context = requireContext())

        // Each focus listener acts only on blur (hasFocus false). It sets an error and never
        // clears one, so a fixed field keeps its message until the widget's own error reset
        // happens.
        binding.addNewAccountBeneficiaryNameEditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && text.isEmpty()) editText.error =
                getString(R.string.please_enter_beneficiary_name)
        }

        // Allow 13 characters when the number carries a "+" country prefix, 10 otherwise
        binding.addNewAccountBeneficiaryPhoneEditText.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The check looks for "+" anywhere in the current text. Example: "+919876543210"
                // gets 13, "9876543210" gets 10. Lowering the limit does not shorten text already
                // entered, because filters act only on new input.
                val maxLength = if (binding.addNewAccountBeneficiaryPhoneEditText.text.contains("+")) 13 else 10
                // Only the length limit is swapped; the field's other input filters stay.
                binding.addNewAccountBeneficiaryPhoneEditText.filters =
                    binding.addNewAccountBeneficiaryPhoneEditText.filters
                        .filterNot { it is InputFilter.LengthFilter }.toTypedArray() + InputFilter.LengthFilter(maxLength)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // The choice of validator depends on whether a "+" is present, the same test the length
        // watcher uses. The same split appears again in isDataValid.
        binding.addNewAccountBeneficiaryPhoneEditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()
            if (binding.addNewAccountBeneficiaryPhoneEditText.text.contains("+")) {
                // Each validator returns a Status. Empty and Invalid pick different messages; any
                // other result leaves the error as it was.
                if (!hasFocus && isValidPhoneNumberWithPlus(text) == Status.Empty) {
                    editText.error = getString(R.string.enter_phone_number)
                } else if (!hasFocus && isValidPhoneNumberWithPlus(text) == Status.Invalid) {
                    editText.error = getString(R.string.enter_valid_phone_number)
                }
            } else {
                if (!hasFocus && isValidPhoneNumber(text) == Status.Empty) {
                    editText.error = getString(R.string.enter_phone_number)
                } else if (!hasFocus && isValidPhoneNumber(text) == Status.Invalid) {
                    editText.error = getString(R.string.enter_valid_phone_number)
                }
            }
        }

        binding.addNewAccountBeneficiaryEmailEditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && isValidEmail(text) == Status.Empty) {
                editText.error = getString(R.string.enter_email)
            } else if (!hasFocus && isValidEmail(text) == Status.Invalid) {
                editText.error = getString(R.string.enter_valid_email)
            }
        }

        binding.addNewAccountAddressLine1EditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && text.isEmpty()) editText.error = getString(R.string.please_enter_address)
        }

        // The second address line is required as well and shows the same message as the first.
        binding.addNewAccountAddressLine2EditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && text.isEmpty()) editText.error = getString(R.string.please_enter_address)
        }

        binding.addNewAccountCityEditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && text.isEmpty()) editText.error = getString(R.string.enter_city)
        }

        binding.addNewAccountStateAutoComplete.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && text.isEmpty()) editText.error = getString(R.string.please_enter_state)
        }

        // The pincode check is done by isValidPinCode; this listener only maps its Empty or
        // Invalid result to a message.
        binding.addNewAccountPincodeEditText.setOnFocusChangeListener { view, hasFocus ->
            val editText = view as EditText
            val text = editText.text.toString()

            if (!hasFocus && isValidPinCode(text) == Status.Empty) {
                editText.error = getString(R.string.please_enter_pincode)
            } else if (!hasFocus && isValidPinCode(text) == Status.Invalid) {
                editText.error = getString(R.string.please_enter_valid_pincode)
            }
        }

    }

    /**
     * This is public, unlike the other methods, and acts as the Next button's handler. It does
     * nothing when isDataValid fails.
     */
    fun processToStep3() {
        if (!isDataValid()) return
        // The arguments must hold a BankInfo under "bankInfo"; if it is missing, the non-null cast
        // throws.
        val bankInfo = arguments?.getParcelable<BankInfo>("bankInfo") as BankInfo
        val name = binding.addNewAccountBeneficiaryNameEditText.text.toString()
        val phone = binding.addNewAccountBeneficiaryPhoneEditText.text.toString()
        val email = binding.addNewAccountBeneficiaryEmailEditText.text.toString()
        val address1 = binding.addNewAccountAddressLine1EditText.text.toString()
        val address2 = binding.addNewAccountAddressLine2EditText.text.toString()
        val city = binding.addNewAccountCityEditText.text.toString()
        val state = binding.addNewAccountStateAutoComplete.text.toString()
        val pincode = binding.addNewAccountPincodeEditText.text.toString()
        // Navigation happens only when all eight fields are non-empty; otherwise the click ends
        // here without any message.
        if (name.isNotEmpty()
            && phone.isNotEmpty()
            && email.isNotEmpty()
            && address1.isNotEmpty()
            && address2.isNotEmpty()
            && city.isNotEmpty()
            && state.isNotEmpty()
            && pincode.isNotEmpty()
        ) {
            val contactInfo =
                ContactInfo(name, phone, email, address1, address2, city, state, pincode)
            // Saving here as well means that coming back from step 3 restores these same values.
            viewModel.contactInfo = contactInfo
            // Step 3 receives these three values under these keys. bundleOf accepts only types a
            // Bundle can hold, so ContactInfo and BankInfo must be such types.
            val args = bundleOf(
                "contactInfo" to contactInfo,
                "bankInfo" to bankInfo,
                "addPaymentAccount" to isAddPaymentAccount
            )
            findNavController().navigate(
                R.id.action_newAccountContactInfoFragment_to_addNewAccountStep3Fragment,
                args
            )
        }
    }

    /**
     * The fields are checked in screen order and the method returns at the first failure, so only
     * that field gets an error. Example: with both email and city empty, only email shows a
     * message until it is fixed.
     */
    private fun isDataValid(): Boolean {
        if (binding.addNewAccountBeneficiaryNameEditText.text.isEmpty()) {
            binding.addNewAccountBeneficiaryNameEditText.error =
                getString(R.string.please_enter_beneficiary_name)
            return false
        }
        val phone = binding.addNewAccountBeneficiaryPhoneEditText.text.toString()
        // This mirrors the focus listener's "+" split, so the blur check and the Next check agree
        // on the same text.
        if (binding.addNewAccountBeneficiaryPhoneEditText.text.contains("+")) {
            if (isValidPhoneNumberWithPlus(phone) == Status.Empty) {
                binding.addNewAccountBeneficiaryPhoneEditText.error =
                    getString(R.string.enter_phone_number)
                return false
            } else if (isValidPhoneNumberWithPlus(phone) == Status.Invalid) {
                binding.addNewAccountBeneficiaryPhoneEditText.error =
                    getString(R.string.enter_valid_phone_number)
                return false
            }
        } else {
            if (isValidPhoneNumber(phone) == Status.Empty) {
                binding.addNewAccountBeneficiaryPhoneEditText.error =
                    getString(R.string.enter_phone_number)
                return false
            } else if (isValidPhoneNumber(phone) == Status.Invalid) {
                binding.addNewAccountBeneficiaryPhoneEditText.error =
                    getString(R.string.enter_valid_phone_number)
                return false
            }
        }

        val email = binding.addNewAccountBeneficiaryEmailEditText.text.toString()
        if (isValidEmail(email) == Status.Empty) {
            binding.addNewAccountBeneficiaryEmailEditText.error = getString(R.string.enter_email)
            return false
        } else if (isValidEmail(email) == Status.Invalid) {
            binding.addNewAccountBeneficiaryEmailEditText.error =
                getString(R.string.enter_valid_email)
            return false
        }

        // The address lines, city and state are checked for emptiness only; their content is
        // limited only by the input filters installed earlier.
        if (binding.addNewAccountAddressLine1EditText.text.isEmpty()) {
            binding.addNewAccountAddressLine1EditText.error = getString(R.string.please_enter_address)
            return false
        }

        if (binding.addNewAccountAddressLine2EditText.text.isEmpty()) {
            binding.addNewAccountAddressLine2EditText.error = getString(R.string.please_enter_address)
            return false
        }

        if (binding.addNewAccountCityEditText.text.isEmpty()) {
            binding.addNewAccountCityEditText.error = getString(R.string.enter_city)
            return false
        }

        if (binding.addNewAccountStateAutoComplete.text.isEmpty()) {
            binding.addNewAccountStateAutoComplete.error = getString(R.string.please_enter_state)
            return false
        }

        // The pincode is checked last, so its error appears only after every earlier field passes.
        val pincode = binding.addNewAccountPincodeEditText.text.toString()
        if (isValidPinCode(pincode) == Status.Empty) {
            binding.addNewAccountPincodeEditText.error = getString(R.string.please_enter_pincode)
            return false
        } else if (isValidPinCode(pincode) == Status.Invalid) {
            binding.addNewAccountPincodeEditText.error = getString(R.string.please_enter_valid_pincode)
            return false
        }

        // Reaching this line means every check passed, but processToStep3 still tests that each
        // field is non-empty before it navigates.
        return true
    }
}
