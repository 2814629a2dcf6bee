/*
 * Runs a form that either adds a vehicle to the user's list or edits and deletes a saved one,
 * chosen by navigation arguments read in onCreateView. The vehicle shown comes either from a JSON
 * argument in edit mode or from the activity-scoped booking view model after the search screen
 * returns, and both paths fill the same details card through setVehicleView. Add, update and
 * delete requests go through the injected UserApiManager, and this fragment reacts to their
 * outcomes only in observeViewStates, which restores the buttons, notifies the shared vehicle view
 * model and navigates away. Fields such as vehicleId, isOtherVehicleSelected and the saved-record
 * id carry state from selection to submit to result.
 */
package com.valdevio.bolt.android.vehicle

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.MyVehicleObject
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentAddNewMyVehicleBinding
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.ui.activities.HomeActivity
import com.valdevio.bolt.android.ui.extensions.popBackStack
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.api.UserApiManager
import com.valdevio.bolt.android.utilities.CustomDeleteDialogFragment
import com.valdevio.bolt.android.utilities.CustomFailedDialogFragment
import com.valdevio.bolt.android.vehicle.data.DeleteMyVehicle
import com.valdevio.bolt.android.vehicle.data.MyVehicleAddVehicleObject
import com.valdevio.bolt.android.vehicle.data.MyVehicleCustomVehicleObject
import com.valdevio.bolt.android.vehicle.data.MyVehicleUpdateVehicleObject
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import com.valdevio.bolt.android.viewmodels.BookChargerViewModel
import com.valdevio.bolt.android.viewmodels.VehicleViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class AddOrEditMyVehicleFragment : Hilt_AddOrEditMyVehicleFragment() {

    @Inject
    lateinit var userApiManager: UserApiManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    /**
     * Read once in onCreateView and passed to every add, update and delete call; it becomes an
     * empty string when the data store emits null.
     */
    private lateinit var userToken: String

    /**
     * Taken from the "modelId" argument and only forwarded unchanged to the search screen in
     * showVehicleList; it may be null.
     */
    private var chargerModelId: String? = null
    /**
     * Catalogue id of the chosen vehicle, set from the edit argument or from the search selection;
     * add and update are sent only when it is non-null, and add success uses it to find the new
     * record.
     */
    internal var vehicleId: String? = ""
    private var vehicleCompany: String? = ""
    /**
     * Display model name; in edit mode with company "Other" it holds the custom model name
     * instead, and it is what delete success posts.
     */
    internal var vehicleModel: String? = ""
    /**
     * This and the next two fields are overwritten from the text inputs by validVehicle on every
     * submit.
     */
    private var vehicleRegNumberAdded: String? = null
    private var nickNameAdded: String? = null
    private var otherVehicleNameAdded: String? = null
    /**
     * Nickname shown in the delete dialog; when null the dialog uses a fallback string.
     */
    private var myVehicleNameForVehicleDelete: String? = null
    /**
     * Set only by setVehicleView from company == "Other"; it decides whether the custom name is
     * required and whether requests carry a custom vehicle object.
     */
    private var isOtherVehicleSelected: Boolean = false
    /**
     * Id of the user's saved vehicle record, distinct from the catalogue vehicleId; it stays null
     * outside edit mode, so update and delete requests are skipped there.
     */
    private var myVehicleIdForVehicleEdit: String? = null

    //Check if it is a flow to edit an existing vehicle
    private var isEditVehicleFlow = false

    /**
     * Assigned first in onCreateView; every other method and the state collector read it, so it
     * must exist before observeViewStates runs.
     */
    internal lateinit var binding: FragmentAddNewMyVehicleBinding

    /**
     * From the "fromLogin" argument; it only changes where add success goes, sending the user to
     * the home activity.
     */
    internal var isFromLoginFlow = false

    /**
     * A positive answer swaps the delete button for a spinner and sends the delete request; the
     * swap is undone only in the DeleteSuccess or DeleteError branch.
     */
    private val customDialogCallback = object: CustomDeleteDialogFragment.CustomDeleteDialogListener {
        override fun onPositiveClick() {
            if(myVehicleIdForVehicleEdit != null) {
                binding.deleteVehicleProgressBar.visibility = View.VISIBLE
                binding.deleteVehicleBtn.visibility = View.GONE
                userApiManager.deleteMyVehicle(userToken, vehicle = DeleteMyVehicle(userVehicleId = myVehicleIdForVehicleEdit!!))
            }
        }

        override fun onNegativeClick() {
            //No ops
        }

    }

    /**
     * Shared by all three failure dialogs; the buttons are already restored before a dialog opens,
     * so acknowledging needs no further work.
     */
    private val failedDialogCallback = object: CustomFailedDialogFragment.CustomFailedDialogListener {
        override fun onPositiveClick() {
            //No ops
        }

    }

    /**
     * Activity-scoped, so other fragments of the same activity can observe the added, edited and
     * deleted values posted here.
     */
    internal val sharedVehicleViewModel by activityViewModels<VehicleViewModel>()

    /**
     * Activity-scoped; its vehicleLiveData carries the vehicle picked on the search screen back
     * into this fragment.
     */
    private val sharedViewModel by activityViewModels<BookChargerViewModel>()

    /**
     * In edit mode the parsed saved record; after add success the record from the server list
     * whose catalogue id matches vehicleId, or null if none matches.
     */
    var selectedVehicleModel: VehicleListResponse.VehicleData? = null

    /**
     * From the "fromBooking" argument; it sends back presses and every success exit to the booking
     * screen and picks the analytics screen code.
     */
    internal var isFromBookingFlow:Boolean=false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddNewMyVehicleBinding.inflate(inflater)

        bindProgressButton(binding.addVehicleButton)

        // runBlocking waits for the first token emission so the token is set before any click can
        // send a request.
        userToken = runBlocking { sharedPrefDataStoreManager.getUserTokenFromDataStore().first() }.orEmpty()

        // Started here because it needs both binding and viewLifecycleOwner, which are available
        // at this point.
        observeViewStates()

        isFromLoginFlow = arguments?.getBoolean("fromLogin", false) ?: false

        isFromBookingFlow = arguments?.getBoolean("fromBooking", false) ?: false

        chargerModelId = arguments?.getString("modelId", null)

        binding.addVehicleToolbar.setNavigationOnClickListener {
            if(isFromBookingFlow){
                backToBooking()
            }else{
                findNavController().navigateUp()
            }
        }

        // Bound to viewLifecycleOwner so it is removed with the view; it makes the system back
        // press follow the same choice as the toolbar arrow.
        activity?.onBackPressedDispatcher?.addCallback(this.viewLifecycleOwner,  object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(isFromBookingFlow){
                    backToBooking()
                }else {
                    findNavController().navigateUp()
                }
            }
        })

        // Registered before the edit branch; in edit mode the card is filled directly from the
        // argument instead.
        observeSelectedVehicles()

        // Tapping the vehicle name field opens the search screen rather than accepting typed text.
        binding.vehicleNameEditText.setOnClickListener {
            showVehicleList()
        }


        binding.addVehicleButton.setOnClickListener {
            addOrUpdateVehicle()
        }

        //Flag to indicate that the user wants to edit an existing vehicle
        isEditVehicleFlow = arguments?.getBoolean("editVehicle", false) ?: false

        if(isEditVehicleFlow){
            binding.addVehicleButton.text = resources.getString(R.string.update)
            // The "vehicleModel" argument holds a serialized VehicleData, parsed here with the
            // Gson instance from the client builder.
            val vehicleObject = arguments?.getString("vehicleModel")
            val selectedVehicle =  BoltOkHttpClientBuilder.getGsonInstance().fromJson(vehicleObject, VehicleListResponse.VehicleData::class.java)
            updateVehicleViewForEditOperation(selectedVehicle)
        }else{
            binding.addVehicleButton.text = resources.getString(R.string.add_vehicle).uppercase()
            binding.toolbarTitle.text = resources.getString(R.string.add_new_vehicle)
        }

        return binding.root
    }

    /**
     * Validates, locks the button behind a progress label, then sends one of four requests: update
     * or add, each with or without a custom vehicle object carrying the typed name. No result is
     * read here; observeViewStates re-enables the button on update success and on add or update
     * errors.
     */
    private fun addOrUpdateVehicle() {

        if (!validVehicle()) {
            return
        }

        binding.addVehicleButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

        // Blocks a second submit while the request is running; add success leaves the screen
        // without clearing this.
        binding.addVehicleButton.isClickable = false

        if(isEditVehicleFlow){
            binding.addVehicleButton.showProgress {
                buttonTextRes = R.string.updating_vehicle
                progressColor = Color.WHITE
            }
        }else{
            binding.addVehicleButton.showProgress {
                buttonText = getString(R.string.adding_vehicle).uppercase()
                progressColor = Color.WHITE
            }
        }
        // An update needs both the saved-record id and the catalogue id; if either is null no
        // request goes out.
        if(isEditVehicleFlow){
            if (isOtherVehicleSelected) {
                if(myVehicleIdForVehicleEdit != null) {
                    val customVehicleObject = MyVehicleCustomVehicleObject(otherVehicleNameAdded)
                    if(vehicleId != null) {
                        val addVehicleRequestObject = MyVehicleUpdateVehicleObject(myVehicleIdForVehicleEdit!!,
                            vehicleId!!, nickNameAdded, vehicleRegNumberAdded, customVehicleObject)
                        userApiManager.updateMyVehicle(userToken, addVehicleRequestObject)
                    }
                }
            } else {
                if(myVehicleIdForVehicleEdit != null) {
                    if(vehicleId != null) {
                        val addVehicleRequestObject = MyVehicleUpdateVehicleObject(myVehicleIdForVehicleEdit!!,
                            vehicleId!!, nickNameAdded, vehicleRegNumberAdded, customVehicle = null)
                        userApiManager.updateMyVehicle(userToken, addVehicleRequestObject)
                    }
                }
            }
        } else {
            if (isOtherVehicleSelected) {
                val customVehicleObject = MyVehicleCustomVehicleObject(otherVehicleNameAdded)
                if(vehicleId != null) {
                    val addVehicleRequestObject = MyVehicleAddVehicleObject(
                        vehicleId!!, nickNameAdded, vehicleRegNumberAdded, customVehicleObject
                    )
                    userApiManager.addMyVehicle(userToken, addVehicleRequestObject)
                }
            } else {
                if(vehicleId != null) {
                    val addVehicleRequestObject = MyVehicleAddVehicleObject(
                        vehicleId!!, nickNameAdded, vehicleRegNumberAdded, customVehicle = null
                    )
                    // Only this branch, adding a listed vehicle, logs the analytics event, with
                    // the screen code chosen by isFromBookingFlow.
                    val addVehicleScreenCode =
                        if (isFromBookingFlow)
                            "sing_up"
                        else
                            "add_new_vehicle"

                    RudderStackLogger.logAddMyVehicle(vehicleModel,vehicleRegNumberAdded,addVehicleScreenCode)
                    userApiManager.addMyVehicle(
                        userToken,
                        addVehicleRequestObject
                    )
                }
            }
        }
    }

    /**
     * Copies the registration number and nickname into fields whatever they contain, so blanks are
     * sent as empty strings. It rejects only in "Other" mode with an empty custom name, showing a
     * toast: "Other" with "" gives false, a listed vehicle with blank fields gives true.
     */
    private fun validVehicle(): Boolean {
        vehicleRegNumberAdded = binding.regNumberEt.text.toString()
        nickNameAdded = binding.nickNameEt.text.toString()
        if (isOtherVehicleSelected) {
            otherVehicleNameAdded = binding.otherVehicleName.text.toString()
            if (otherVehicleNameAdded!!.isEmpty()) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.enter_vehicle_name_text),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }

    /**
     * Passes the charger model id, possibly null, to the search screen; the user's pick comes back
     * through sharedViewModel.vehicleLiveData.
     */
    private fun showVehicleList() {
        val bundle = bundleOf("modelId" to chargerModelId)
        safeNavigateFromNavController(
            R.id.action_addVehicleScreenFragment_to_searchVehicle,
            bundle
        )
    }

    /**
     * Fills the form from a saved record and arms the delete button. For company "Other",
     * vehicleModel and the custom name input take the custom vehicle's model. The nested vehicle
     * is copied into a MyVehicleObject.VehicleModel so setVehicleView, also used by the search
     * path, can render it; if that vehicle is null the card is not shown and vehicleId keeps its
     * earlier value.
     */
    private fun updateVehicleViewForEditOperation(
        selectedVehicle: VehicleListResponse.VehicleData
    ) {
        //Show the delete button
        binding.deleteVehicleBtn.visibility = View.VISIBLE

        //Set the heading text to Edit Vehicle Details
        binding.toolbarTitle.text = resources.getString(R.string.edit_vehicle_details)

        //Set the id and name for deleting the vehicle
        myVehicleIdForVehicleEdit = selectedVehicle._id
        myVehicleNameForVehicleDelete = selectedVehicle.nickname

        binding.regNumberEt.setText(selectedVehicle.registrationNumber)
        binding.nickNameEt.setText(selectedVehicle.nickname)

        if (selectedVehicle.vehicle != null) {
            vehicleModel = if(selectedVehicle.vehicle.company == "Other")  {
                val customVehicle = selectedVehicle.customVehicle
                binding.otherVehicleName.setText(customVehicle?.model)
                customVehicle?.model
            }  else
                selectedVehicle.vehicle.model

            vehicleId = selectedVehicle.vehicle._id

            val vehicle = MyVehicleObject.VehicleModel(
                _id = selectedVehicle.vehicle._id,
                type = selectedVehicle.vehicle.type,
                model = selectedVehicle.vehicle.model,
                companyModel = selectedVehicle.vehicle.companyModel,
                company = selectedVehicle.vehicle.company,
                img = selectedVehicle.vehicle.img,
                battery_capacity = selectedVehicle.vehicle.battery_capacity,
                usage_capacity = selectedVehicle.vehicle.usage_capacity,
                power_rating = selectedVehicle.vehicle.power_rating,
                dc_capacity = selectedVehicle.vehicle.dc_capacity
                )

            setVehicleView(vehicle)
        }
        selectedVehicleModel = selectedVehicle

        //Call the openDeleteDialog when the delete button is clicked
        binding.deleteVehicleBtn.setOnClickListener {
            openDeleteDialog()
        }
    }

    /**
     * Builds the title as company and model joined by a dash, so company "A" with model "B" shows
     * "A-B". Rows with an empty value, or a power rating of exactly 0.0f, are hidden. It also sets
     * isOtherVehicleSelected and enables the submit button.
     */
    private fun setVehicleView(selectedVehicleModel: MyVehicleObject.VehicleModel) {

        val vehicleName = "${selectedVehicleModel.company}-${selectedVehicleModel.model}"
        binding.vehicleName.text = vehicleName
        binding.vehicleNameEditText.setText(vehicleName)

        if (selectedVehicleModel.battery_capacity.isNullOrEmpty()) {
            binding.batterCapacityValue.visibility = View.GONE
            binding.batterCapacityTitle.visibility = View.GONE
        } else {
            binding.batterCapacityValue.text = selectedVehicleModel.battery_capacity.toString()
        }

        if (selectedVehicleModel.usage_capacity.isNullOrEmpty()) {
            binding.usageCapacityValue.visibility = View.GONE
            binding.usageCapacityTitle.visibility = View.GONE
        } else {
            // Keeps only digits and dots, so "30.2 kWh" shows as "30.2".
            val replacedValue =
                selectedVehicleModel.usage_capacity?.replace(Regex("[^0-9.]"), "").orEmpty()
            binding.usageCapacityValue.text = replacedValue
        }

        if (selectedVehicleModel.power_rating == 0.0f) {
            binding.chargerPowerRatingValue.visibility = View.GONE
            binding.chargerPowerRatingTitle.visibility = View.GONE
        } else {
            val ampere = this.getString(R.string.ampere_unit)
            // A rating of 7.4f shows as "7.4" followed by a space and the ampere unit string.
            binding.chargerPowerRatingValue.text =
                "${selectedVehicleModel.power_rating} $ampere"
        }

        if (selectedVehicleModel.company == "Other") {
            isOtherVehicleSelected = true
            binding.otherVehicleNameLayout.visibility = View.VISIBLE
        } else {
            isOtherVehicleSelected = false
            binding.otherVehicleNameLayout.visibility = View.GONE
        }
        binding.addVehicleButton.isEnabled = true
        binding.addVehicleButton.setBackgroundResource(R.drawable.btn_green_curved)

        // Coil shows the fallback drawable for the vehicle type when the image URL is null; a type
        // other than these three loads no image.
        when (selectedVehicleModel.type) {
            "TWO_WHEELER" -> {
                binding.vehicleImg.load(selectedVehicleModel.img) {
                    fallback(com.valdevio.bolt.android.R.drawable.ic_my_vehicles_two_wheeler)
                }
            }

            "FOUR_WHEELER" -> {
                binding.vehicleImg.load(selectedVehicleModel.img) {
                    fallback(com.valdevio.bolt.android.R.drawable.ic_my_vehicles_four_wheeler)
                }
            }

            "THREE_WHEELER" -> {
                binding.vehicleImg.load(selectedVehicleModel.img) {
                    fallback(com.valdevio.bolt.android.R.drawable.ic_my_vehicles_three_wheeler)
                }
            }
        }

        showAdditionalDetails()

    }

    /**
     * Reveals the header and the details card; it is reached only after setVehicleView has filled
     * them.
     */
    private fun showAdditionalDetails() {
        binding.additionalDetailsTitle.visibility = View.VISIBLE
        binding.vehicleItem.visibility = View.VISIBLE
    }

    /**
     * Collects the manager's view-state flow for as long as the view lives. Every handled branch
     * checks isAdded before touching views or navigation, and any other state is only logged.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.myVehicleViewStateViewStateFlow.collect {
                when(it){
                    is MyVehicleViewState.MyVehicleViewStateAddSuccess -> {
                        // Add success carries the user's full vehicle list; the new entry is found
                        // by catalogue id, so with two saved entries of the same model the first
                        // one in the list wins.
                        if(isAdded) {
                            selectedVehicleModel =
                                it.vehicleAddData.vehicleData.firstOrNull { vehicle -> vehicle.vehicle?._id ==  vehicleId}

                            sharedVehicleViewModel.vehicleAddedLiveData.postValue(selectedVehicleModel)
                            // Persists the whole returned list, not just the added vehicle.
                            sharedPrefDataStoreManager.saveMyVehicleToPerfAndDataStore(
                                lifecycleScope,
                                vehicleList = it.vehicleAddData.vehicleData
                            )
                            // Waits 1000 ms before clearing the progress label and leaving;
                            // isAdded is checked again because the fragment can be removed during
                            // that second. The login flow goes to the home activity before the
                            // booking check is made.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if(isAdded) {
                                    binding.addVehicleButton.hideProgress(
                                        getString(R.string.done)
                                    )

                                    if(isFromLoginFlow){
                                        openHomeScreen()
                                    }else{
                                        if(isFromBookingFlow){
                                            backToBooking()
                                        }else {
                                            findNavController().navigateUp()
                                        }
                                    }
                                }
                            }, 1000)
                        }
                    }

                    is MyVehicleViewState.MyVehicleViewStateUpdateSuccess -> {
                        // Restores the button before leaving so it is usable if this screen is
                        // shown again.
                        if(isAdded){
                            //Notify observers that the vehicle was edited
                            sharedVehicleViewModel.vehicleEditedLiveData.postValue(true)
                            binding.addVehicleButton.isClickable = true
                            binding.addVehicleButton.hideProgress(getString(R.string.done))
                            if(isFromBookingFlow){
                                backToBooking()
                            }else {
                                findNavController().navigateUp()
                            }
                        }
                    }

                    is MyVehicleViewState.MyVehicleViewStateDeleteSuccess -> {
                        if(isAdded){
                            // Posts the display model name, not an id.
                            sharedVehicleViewModel.vehicleDeletedLiveData.postValue(vehicleModel)
                            binding.deleteVehicleProgressBar.visibility = View.GONE
                            binding.deleteVehicleBtn.visibility = View.VISIBLE
                            if(isFromBookingFlow){
                                backToBooking()
                            }else {
                                findNavController().navigateUp()
                            }
                        }
                    }

                    is MyVehicleViewState.MyVehicleViewStateAddError -> {
                        // Add failure unlocks the button, relabels it as retry and shows a failure
                        // dialog; all dialogs here share the same tag.
                        if(isAdded){
                            binding.addVehicleButton.isClickable = true

                            binding.addVehicleButton.hideProgress(getString(R.string.retry))

                            val customFailedDialogFragment =
                                CustomFailedDialogFragment.newInstance(
                                    getString(R.string.failed_to_add),
                                    getString(R.string.failed_to_add_vehicle),
                                    getString(R.string.okay)
                                )
                            customFailedDialogFragment.setDialogCallback(failedDialogCallback)
                            customFailedDialogFragment.show(
                                this@AddOrEditMyVehicleFragment.childFragmentManager,
                                "CustomDeleteDialogFragment"
                            )
                        }

                    }

                    is MyVehicleViewState.MyVehicleViewStateDeleteError -> {
                        // Delete failure only restores the delete button; the submit button is
                        // left as it was.
                        if(isAdded){
                            binding.deleteVehicleProgressBar.visibility = View.GONE
                            binding.deleteVehicleBtn.visibility = View.VISIBLE

                            val customFailedDialogFragment =
                                CustomFailedDialogFragment.newInstance(
                                    getString(R.string.failed_to_delete),
                                    getString(R.string.failed_to_delete_content),
                                    getString(R.string.okay)
                                )
                            customFailedDialogFragment.setDialogCallback(failedDialogCallback)
                            customFailedDialogFragment.show(
                                this@AddOrEditMyVehicleFragment.childFragmentManager,
                                "CustomDeleteDialogFragment"
                            )
                        }

                    }

                    is MyVehicleViewState.MyVehicleViewStateUpdateError -> {
                        if(isAdded) {
                            binding.addVehicleButton.isClickable = true

                            binding.addVehicleButton.hideProgress(getString(R.string.retry))

                            val customFailedDialogFragment =
                                CustomFailedDialogFragment.newInstance(
                                    getString(R.string.failed_to_update),
                                    getString(R.string.failed_to_update_vehicle),
                                    getString(R.string.okay)
                                )
                            customFailedDialogFragment.setDialogCallback(failedDialogCallback)
                            customFailedDialogFragment.show(
                                this@AddOrEditMyVehicleFragment.childFragmentManager,
                                "CustomDeleteDialogFragment"
                            )
                        }
                    }

                    else -> {
                        Timber.e("Non actionable my vehicle view state in AddOrEditMyVehicleFragment")
                    }
                }
            }
        }
    }

    /**
     * Inserts the nickname, or the fallback string when it is null, into the dialog message
     * format.
     */
    private fun openDeleteDialog(){
        val vehicleNameForDialog: String = myVehicleNameForVehicleDelete
            ?: getString(R.string.this_vehicle_delete_question)
        val customDialogFragment =
            CustomDeleteDialogFragment.newInstance(
                getString(R.string.delete_this_vehicle),
                getString(R.string.delete_this_vehicle_cont, vehicleNameForDialog),
                getString(R.string.yes),
                getString(R.string.no)
            )

        customDialogFragment.setDialogCallback(customDialogCallback)
        customDialogFragment.show(this.childFragmentManager, "CustomDeleteDialogFragment")
    }

    private fun observeSelectedVehicles() {
        // Queues null so a vehicle left in the activity-scoped model by an earlier visit is
        // cleared; the observer ignores nulls and applies each non-null pick to vehicleId,
        // vehicleModel, vehicleCompany and the card.
        sharedViewModel.vehicleLiveData.postValue(null)
        sharedViewModel.vehicleLiveData.observe(viewLifecycleOwner) { vehicle ->
            if (vehicle != null) {
                vehicleId = vehicle._id
                vehicleModel = vehicle.model
                vehicleCompany = vehicle.company
                setVehicleView(vehicle)
            }
        }
    }


     /**
      * Pops the back stack to the booking charger destination instead of going up one step.
      */
     fun backToBooking(){
          popBackStack(R.id.bookChargerFragment)
    }

    /**
     * Starts the home activity and finishes the hosting one, so back does not return to this flow.
     */
    fun openHomeScreen(){
        startActivity(Intent(context, HomeActivity::class.java))
        requireActivity().finish()
    }

}
