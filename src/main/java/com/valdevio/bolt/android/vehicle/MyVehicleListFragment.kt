/*
 * Lists the signed-in user's vehicles. The list comes from the view states that UserApiManager
 * emits. onCreateView reads the stored user and token and wires the toolbar and add button.
 * onViewCreated then sets up the list, registers observers for add, edit and delete results on the
 * activity-scoped VehicleViewModel, starts collecting view states, and only then requests the
 * vehicles. Tapping a vehicle or the add button sets isObserverReady and navigates to the
 * add-vehicle screen, passing an editVehicle flag. A successful list is saved through
 * SharedPrefDataStoreManager before it is shown.
 */
package com.valdevio.bolt.android.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selviLix.android.BoltUser
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentMyVehicleListBinding
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.ui.adapters.MyVehicleListAdapter
import com.valdevio.bolt.android.ui.extensions.hideBottomNav
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.api.UserApiManager
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import com.valdevio.bolt.android.viewmodels.VehicleViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class MyVehicleListFragment : Hilt_MyVehicleListFragment() {

    /**
     * Set in onCreateView from the stored token, or an empty string when none is stored;
     * getMyVehicles sends it, so it is only valid after onCreateView.
     */
    private lateinit var userToken: String
    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    lateinit var binding: FragmentMyVehicleListBinding

    private var boltUserBuilder: BoltUser.Builder? = null

    @Inject
    lateinit var userApiManager: UserApiManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    // success dialogs are shown only after the user has left this screen to add or edit a vehicle
    var isObserverReady = false

    private val sharedVehicleViewModel: VehicleViewModel by activityViewModels()

    /**
     * Edit path: the tapped vehicle is serialized with the shared Gson instance, so the next
     * screen receives it as a JSON string under "vehicleModel", together with editVehicle set to
     * true.
     */
    private val onItemClickListener = object : MyVehicleListAdapter.OnClickListener {
        override fun onClick(vehicle: VehicleListResponse.VehicleData) {
            // Nothing in this class sets the flag back to false, so after the first add or edit
            // tap, non-null results keep producing dialogs.
            isObserverReady = true

            val bundle = bundleOf(
                "editVehicle" to true,
                "vehicleModel" to BoltOkHttpClientBuilder
                    .getGsonInstance()
                    .toJson(vehicle)
            )

            safeNavigateFromNavController(
                R.id.action_myVehicleListScreenFragment_to_addNewVehicle, bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyVehicleListBinding.inflate(layoutInflater)

        hideBottomNav()

        // Each read blocks the calling thread until the store emits its first value. userId is
        // null when no user is stored, and the !! below then throws.
        val userId =
            runBlocking { sharedPrefDataStoreManager.getUserFromDataStore().first() }?.id
        userToken =
            runBlocking { sharedPrefDataStoreManager.getUserTokenFromDataStore().first() }.orEmpty()

        boltUserBuilder =
            BoltUser.Builder(
                requireActivity(),
                "YOUR_BOLT_APP_KEY",
                userId!!
            )

        binding.myVehiclesToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.addVehicleButton.setOnClickListener {
            addNewVehicle()
        }

        return binding.root
    }

    /**
     * Each LiveData is cleared with postValue(null) before it is observed. The observers skip null
     * and also return early while isObserverReady is false.
     */
    private fun observeVehicleAction() {
        sharedVehicleViewModel.vehicleAddedLiveData.postValue(null)
        sharedVehicleViewModel.vehicleAddedLiveData.observe(viewLifecycleOwner) {
            if (!isObserverReady || it == null) return@observe
            CustomSuccessDialogFragment.newInstance(
                getString(R.string.success_string),
                getString(R.string.added_vehicle_success_text)
            )
                .show(childFragmentManager, "CustomDeleteDialogFragment")
        }

        sharedVehicleViewModel.vehicleEditedLiveData.postValue(null)
        sharedVehicleViewModel.vehicleEditedLiveData.observe(viewLifecycleOwner) {
            if (!isObserverReady || it == null) return@observe

            CustomSuccessDialogFragment.newInstance(
                getString(R.string.success_string),
                getString(R.string.updated_vehicle_success_text)
            ).show(childFragmentManager, "CustomDeleteDialogFragment")
        }

        sharedVehicleViewModel.vehicleDeletedLiveData.postValue(null)
        sharedVehicleViewModel.vehicleDeletedLiveData.observe(viewLifecycleOwner) {
            if (!isObserverReady || it == null) return@observe

            // The deleted value is passed as the format argument of the message, so the dialog
            // text names whatever the view model posted.
            CustomSuccessDialogFragment.newInstance(
                getString(R.string.success_string),
                getString(R.string.deleted_vehicle_success_text, it)
            ).show(childFragmentManager, "CustomDeleteDialogFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        observeVehicleAction()
        observeViewStates()
        // Requested once the results are collected: the flow keeps no value for a late collector.
        getMyVehicles()
    }

    private fun addNewVehicle() {
        isObserverReady = true

        val bundle = bundleOf(
            "editVehicle" to false
        )

        safeNavigateFromNavController(
            R.id.action_myVehicleListScreenFragment_to_addNewVehicle, bundle
        )
    }

    /**
     * The result is not returned here; it arrives later on myVehicleViewStateViewStateFlow, which
     * is why hideProgress is called in observeViewStates.
     */
    private fun getMyVehicles() {
        showProgress()
        userApiManager.getMyVehicles(userToken)
    }

    private fun observeViewStates() {
        // The collection is cancelled when the view is destroyed. The isAdded checks skip UI work
        // if the fragment is detached when a state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.myVehicleViewStateViewStateFlow.collect {
                when (it) {
                    is MyVehicleViewState.MyVehicleViewStateListError -> {
                        if (isAdded) {
                            binding.noRecordsFound.isVisible = true
                            hideProgress()
                        }
                    }
                    is MyVehicleViewState.MyVehicleViewStateListSuccess -> {
                        if (isAdded) {
                            hideProgress()

                            // This uses the fragment's lifecycleScope rather than the view's. It
                            // runs before the emptiness check, so an empty list is saved as well.
                            sharedPrefDataStoreManager.saveMyVehicleToPerfAndDataStore(
                                this@MyVehicleListFragment.lifecycleScope,
                                it.vehicleList
                            )

                            if (it.vehicleList.isNotEmpty()) {
                                //we have at least one registered vehicle
                                binding.noRecordsFound.isVisible = false
                                // Each success emission builds a new adapter, which replaces the
                                // whole previous list instead of updating it.
                                binding.recyclerView.adapter =
                                    MyVehicleListAdapter(it.vehicleList, onItemClickListener)
                            } else {
                                binding.noRecordsFound.isVisible = true
                            }
                        }
                    }
                    else -> Timber.e("Non actionable my vehicle view state in MyVehicleListFragment")
                }
            }
        }
    }

    /**
     * Public toggles for the progress overlay; they need binding, so they are only usable after
     * onCreateView.
     */
    fun showProgress() {
        binding.layoutProgress.isVisible = true
    }

    fun hideProgress() {
        binding.layoutProgress.isVisible = false
    }
}
