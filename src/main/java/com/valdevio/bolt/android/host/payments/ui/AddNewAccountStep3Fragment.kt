/*
 * Collects PAN and optional GST details as the last step of adding or editing a host payment
 * account, merges them with bank and contact details passed in the fragment arguments, and submits
 * one AddHostPaymentRequest through HostPaymentManager. The submit call returns nothing; the
 * outcome comes back on the manager's paymentViewStateFlow, which observeViewStates collects to
 * either navigate to the account details screen or restore the submit button. The activity-scoped
 * PaymentAccountViewModel carries draft AdditionalInfo between visits: saveOnBack writes it when
 * leaving through the toolbar, setupViews reads it to refill the form, and clearInfo wipes all
 * drafts after success. onCreateView must read the arguments and stored user data before the views
 * are set up.
 */
package com.valdevio.bolt.android.host.payments.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selviLix.android.data.User
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAddNewAccountStep3Binding
import com.valdevio.bolt.android.host.payments.PaymentViewState
import com.valdevio.bolt.android.host.payments.api.HostPaymentManager
import com.valdevio.bolt.android.host.payments.data.AddHostPaymentRequest
import com.valdevio.bolt.android.host.payments.data.AdditionalInfo
import com.valdevio.bolt.android.host.payments.data.BankInfo
import com.valdevio.bolt.android.host.payments.data.ContactInfo
import com.valdevio.bolt.android.host.payments.data.GstAddress
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.utilities.Status
import com.valdevio.bolt.android.utilities.allowOnlyAlphaNumeric
import com.valdevio.bolt.android.utilities.isValidGstNumber
import com.valdevio.bolt.android.utilities.isValidPanNumber
import com.valdevio.bolt.android.viewmodels.PaymentAccountViewModel
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class AddNewAccountStep3Fragment : Hilt_AddNewAccountStep3Fragment(){

    /**
     * Inflated in onCreateView; every other method reads views through it, so none of them may run
     * before that.
     */
    lateinit var binding: FragmentAddNewAccountStep3Binding
    /**
     * Scoped to the activity, so drafts stored here survive moving between the add-account steps
     * and coming back to this screen.
     */
    private val viewModel: PaymentAccountViewModel by activityViewModels()

    @Inject
    lateinit var paymentApiManager: HostPaymentManager
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var bankInfo: BankInfo
    private lateinit var contactInfo: ContactInfo
    private lateinit var user: User
    private lateinit var userToken: String
    /**
     * Sent as the request's first field; keeps "NA" when the stored user has no id.
     */
    private var userId: String = "NA"
    /**
     * Chooses add or update in addPaymentAccount. It is null only when the fragment has no
     * arguments bundle, and a missing key reads as false; both lead to the update path because
     * only true selects add.
     */
    private var isAddPaymentAccount: Boolean ?= false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Blocks the main thread until the first stored user is emitted; the !! throws if that
        // value is null, so this screen needs a stored user to open.
        user = runBlocking {dataStoreManager.getUser().first()}!!
        user.id?.let {
            userId = it
        }
        // A missing token becomes an empty string rather than failing here.
        userToken = runBlocking {dataStoreManager.getUserToken().first()}.orEmpty()
        binding = FragmentAddNewAccountStep3Binding.inflate(layoutInflater)

        isAddPaymentAccount = arguments?.getBoolean("addPaymentAccount")

        binding.addNewAccountStep3SubmitButton.setOnClickListener {
            addPaymentAccount()
        }

        binding.addPaymentAdditionalInfoToolbar.setNavigationOnClickListener{
            // Stores the typed PAN and GST fields before leaving so that setupViews can refill
            // them if the user comes back.
            saveOnBack()
            findNavController().navigateUp()
        }

        //Progress button on submit
        bindProgressButton(binding.addNewAccountStep3SubmitButton)

        // Registered before setupViews runs, so the prefill's isChecked changes also drive this
        // listener.
        binding.addGstCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.gstDetailsGroup.visibility = View.VISIBLE
            } else {
                binding.gstDetailsGroup.visibility = View.GONE
            }
        }

        // Both parcelables are required; a missing key makes the !! throw while the view is being
        // created.
        bankInfo = arguments?.getParcelable("bankInfo")!!
        contactInfo = arguments?.getParcelable("contactInfo")!!

        // Runs after the argument reads so the view model draft is applied to a fully bound
        // layout; initValidation then attaches the focus checks.
        setupViews()
        initValidation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewStates()
    }

    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs in the fragment view's lifecycleScope. It reacts to every state the
            // manager emits, not only ones caused by this screen's submit.
            paymentApiManager.paymentViewStateFlow.collect {
                when(it){
                    is PaymentViewState.PaymentAccountAddedSuccessfully -> {
                        accountAdded(it.hostPaymentAccount)

                    }

                    is PaymentViewState.PaymentAccountAddFailed -> {
                        // A failure can arrive after the fragment has left its host, so the views
                        // are only touched while it is still added. The button is re-enabled with
                        // a retry label so the user can submit again.
                        if(isAdded) {

                            //hide progressbar
                            DialogUtils.showError(binding.root, it.errorMessage)
                            binding.addNewAccountStep3SubmitButton.apply {
                                hideProgress(getString(R.string.try_again))
                                isEnabled = true
                                isClickable = true
                            }
                        }
                    }

                    else -> {
                        // Any other state the manager emits is only logged.
                        Timber.d("No response found")
                    }
                }
            }
        }

    }

    /**
     * Called when the manager reports success. The drafts are cleared before navigating so a later
     * visit starts blank, and the button shows the done label for 1500 ms before moving on.
     */
    internal fun accountAdded(hostPaymentAccount: HostPaymentAccount) {

        if(!isAdded) return
        val bundle = bundleOf("paymentAccount" to hostPaymentAccount)
        clearInfo()
        binding.addNewAccountStep3SubmitButton.hideProgress(R.string.done)

        //Navigate to account details after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // Checked again inside the delayed task because the fragment may have been removed
            // during the 1500 ms wait, and findNavController needs an attached fragment.
            if(isAdded) {
                findNavController().navigate(
                    R.id.action_addNewAccountStep3Fragment_to_accountDetailsFragment,
                    bundle
                )
            }
        }, 1500)
    }



    private fun setupViews() {

        val additionalInfo = viewModel.additionalInfo

        //GST State auto complete
        val stateList = ArrayAdapter.createFromResource(requireContext(), R.array.state_india_array, android.R.layout.simple_list_item_1 )
        binding.addNewAccountGstStateAutoComplete.setAdapter(stateList)

        // Tapping a filled state field clears it and opens the list, because the adapter filters
        // suggestions by the current text and would otherwise offer only matches for the state
        // already chosen.
        binding.addNewAccountGstStateAutoComplete.setOnClickListener {
            if (binding.addNewAccountGstStateAutoComplete.text.isNotEmpty()) {
                binding.addNewAccountGstStateAutoComplete.text.clear()
                binding.addNewAccountGstStateAutoComplete.showDropDown()
            }
        }

        //If additional info has already been added then fill in the views
        additionalInfo?.let { info ->
            binding.apply {
                addNewAccountPanCardEditText.setText(info.pan)
                info.gstin.let {
                    // A blank or null GSTIN means GST was not used, so the checkbox and group are
                    // turned off and any saved GST address fields are not put back into the form.
                    if(it.isNullOrBlank()) {
                        addGstCheckbox.isChecked = false
                        gstDetailsGroup.visibility = View.GONE
                    } else {
                        addGstCheckbox.isChecked = true
                        gstDetailsGroup.visibility = View.VISIBLE
                        addNewAccountGstInfoEditText.setText(info.gstin)
                        addNewAccountGstAddressEditText.setText(info.gstAddress?.address1)
                        addNewAccountGstCityEditText.setText(info.gstAddress?.city)
                        addNewAccountGstStateAutoComplete.setText(info.gstAddress?.state)
                        addNewAccountGstPincodeEditText.setText(info.gstAddress?.pincode)
                    }
                }
            }
        }

    }

    private fun saveOnBack() {

        val panCardNumber = binding.addNewAccountPanCardEditText.text.toString()

        val gstNumber = binding.addNewAccountGstInfoEditText.text.toString().trim()
        val address1 = binding.addNewAccountGstAddressEditText.text.toString().trim()
        val address2 = binding.addNewAccountGstAddressLine2EditText.text.toString().trim()
        val city = binding.addNewAccountGstCityEditText.text.toString().trim()
        val state = binding.addNewAccountGstStateAutoComplete.text.toString().trim()
        val pincode = binding.addNewAccountGstPincodeEditText.text.toString().trim()


        // GST fields are stored whatever the checkbox state; on return, setupViews decides the
        // checkbox only from whether the GSTIN is blank. For example, an address typed with no
        // GSTIN is saved here but reopens with the GST group hidden.
        val gstAddressSave = GstAddress(
            address1, address2, city, state, pincode
        )


        val additionalInfo = AdditionalInfo(
            pan = panCardNumber,
            gstin = gstNumber,
            gstAddress = gstAddressSave
        )

        viewModel.additionalInfo = additionalInfo


    }



    private fun initValidation() {

        //Enabled Alphanumeric only input
        binding.addNewAccountPanCardEditText.allowOnlyAlphaNumeric(requireContext())
        binding.addNewAccountGstInfoEditText.allowOnlyAlphaNumeric(requireContext())
        binding.addNewAccountGstAddressEditText.allowOnlyAlphaNumeric(requireContext())


        //Listeners
        binding.addNewAccountPanCardEditText.setOnFocusChangeListener { v, hasFocus ->
            val value = (v as EditText).text.toString()
            // Errors appear only when focus leaves the field. Empty is checked first, then
            // Invalid; a Valid value sets no error.
            if(!hasFocus && isValidPanNumber(value) == Status.Empty) {
                v.error = getString(R.string.enter_pan_number)
            }else if(!hasFocus && isValidPanNumber(value) == Status.Invalid) {
                v.error = getString(R.string.enter_valid_pan_number)
            }
        }

        // Same focus-loss check as the PAN field, using the GST number rules and messages.
        binding.addNewAccountGstInfoEditText.setOnFocusChangeListener { v, hasFocus ->
            val value = (v as EditText).text.toString()
            if(!hasFocus && isValidGstNumber(value) == Status.Empty) {
                v.error = getString(R.string.enter_gst_number)
            }else if(!hasFocus && isValidGstNumber(value) == Status.Invalid) {
                v.error = getString(R.string.enter_valid_gst_number)
            }
        }

    }

    private fun addPaymentAccount(){
        // Format checks come first and stop the submit before the button is touched.
        if(!isDataValid()) return

        val gstNumber : String
        val gstAddressObj : AddHostPaymentRequest.GstAddress?

        if(binding.addGstCheckbox.isChecked){
            //Show Gst info required
            gstNumber = binding.addNewAccountGstInfoEditText.text.toString().trim()
            val address1 = binding.addNewAccountGstAddressEditText.text.toString().trim()
            val address2 = binding.addNewAccountGstAddressLine2EditText.text.toString().trim()
            val city = binding.addNewAccountGstCityEditText.text.toString().trim()
            val state = binding.addNewAccountGstStateAutoComplete.text.toString().trim()
            val pincode = binding.addNewAccountGstPincodeEditText.text.toString().trim()
            // The address object is built before the required-field checks below; if any check
            // fails the method returns and this object is dropped.
            gstAddressObj = AddHostPaymentRequest.GstAddress(address1, address2, city, state, pincode)

            if(binding.addNewAccountGstInfoEditText.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show()
                return
            }

            if(binding.addNewAccountGstAddressEditText.text.toString().isEmpty()){
                Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show()
                return
            }

            if(binding.addNewAccountGstAddressLine2EditText.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show()
                return
            }

            if(binding.addNewAccountGstCityEditText.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show()
                return
            }

            if(binding.addNewAccountGstStateAutoComplete.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show()
                return
            }

            if(binding.addNewAccountGstPincodeEditText.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), getString(R.string.all_fields_required_text), Toast.LENGTH_SHORT).show()
                return
            }

        } else {
            // Without GST, the request carries an empty GSTIN and no GST address.
            gstAddressObj = null
            gstNumber = ""
        }

        //Progress Button
        binding.addNewAccountStep3SubmitButton.apply {
            // Disabled before sending so repeated taps cannot send duplicate requests;
            // observeViewStates or the missing-id branch below turns it back on.
            isEnabled = false
            isClickable = false
            showProgress {  }
        }

        val pan = binding.addNewAccountPanCardEditText.text.toString()
        // A masked number is not resent: "****1234" contains an asterisk and becomes null, while
        // "12341234" is sent as is.
        val accountNumber = if(bankInfo.accountNumber.contains("*")) null else bankInfo.accountNumber
        val beneficiaryName = contactInfo.beneficiaryName
        val beneficiaryPhone = contactInfo.beneficiaryPhone
        val beneficiaryEmail = contactInfo.beneficiaryEmail
        val bankName = bankInfo.bankName
        val beneficiaryAddress = bankInfo.accountHolder
        val nickName = bankInfo.accountNickName ?: ""
        val ifsc = bankInfo.ifsc
        val address1 = contactInfo.address1
        val address2 = contactInfo.address2
        val city = contactInfo.city
        val state = contactInfo.state
        val pincode = contactInfo.pinCode


        // Arguments are positional, so their order must match the AddHostPaymentRequest
        // constructor exactly.
        val requestData = AddHostPaymentRequest(
            userId, "PROD", beneficiaryName, beneficiaryAddress, nickName, beneficiaryPhone, beneficiaryEmail,
            accountNumber, bankName, ifsc, address1,
            address2, city, state, pincode, pan, gstNumber, gstAddressObj
        )

        //Add or update account
        if(isAddPaymentAccount == true){
            // No result is returned here; success or failure is delivered through
            // paymentViewStateFlow.
            paymentApiManager.addNewAccount(userToken, requestData)
        }else {
            // Updating needs the account id held in the view model. If it is null, no request is
            // sent and the submit button is restored.
            val paymentAccountId = viewModel.paymentAccountId
            if (paymentAccountId != null) {
                paymentApiManager.updatePaymentMethod(userToken, paymentAccountId, requestData)
            } else {
                binding.addNewAccountStep3SubmitButton.apply {
                    hideProgress(getString(R.string.try_again))
                    isEnabled = true
                    isClickable = true
                }
            }
        }




    }

    private fun isDataValid(): Boolean {
        // An empty PAN passes, so PAN is optional; a non-empty one must be Valid. For example, a
        // half-typed value reported as Invalid sets the error and blocks the submit.
        if(binding.addNewAccountPanCardEditText.text.isNotEmpty()) {
            if (isValidPanNumber(binding.addNewAccountPanCardEditText.text.toString()) != Status.Valid) {
                binding.addNewAccountPanCardEditText.error = getString(R.string.enter_valid_pan_number)
                return false
            }
        }
        // When GST is ticked the GSTIN must be Valid, so an empty GSTIN fails here, before the
        // empty-field toasts in addPaymentAccount are reached.
        if (binding.addGstCheckbox.isChecked) {
            if (isValidGstNumber(binding.addNewAccountGstInfoEditText.text.toString()) != Status.Valid) {
                binding.addNewAccountGstInfoEditText.error = getString(R.string.enter_valid_gst_number)
                return false
            }
        }
        return true
    }

    /**
     * Resets all three drafts held by the shared view model, so setupViews on a later visit finds
     * no additional info to restore.
     */
    private fun clearInfo() {
        viewModel.bankInfo = null
        viewModel.contactInfo = null
        viewModel.additionalInfo = null
    }

}
