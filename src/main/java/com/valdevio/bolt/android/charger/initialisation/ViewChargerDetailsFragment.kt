package com.valdevio.bolt.android.charger.initialisation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.ui.fragments.charger_details.CustomErrorDialogFragment
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentViewChargerDetailsBinding
import com.valdevio.bolt.android.ui.activities.SyncBookingDataActivity
import com.valdevio.bolt.android.ui.adapters.ChargerAvailabilityTimeSlotsAdapter
import com.valdevio.bolt.android.ui.adapters.ImageViewAdapter
import com.valdevio.bolt.android.ui.adapters.ReviewTagAdapter
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import kotlinx.coroutines.launch

class ViewChargerDetailsFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnCameraIdleListener {

    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"
    private lateinit var binding: FragmentViewChargerDetailsBinding
    private lateinit var charger: BoltCharger
    private var mGoogleMap: GoogleMap? = null
    private val viewModel: ChargerSetupViewModel by activityViewModels()

    private val boltManager = BoltSdk.boltManager
    private val className = ViewChargerDetailsFragment::class.java.simpleName
    private var adapter: ChargerAvailabilityTimeSlotsAdapter? = null
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    lateinit var onTagItemClickListener: ReviewTagAdapter.OnClickListener
    lateinit var onItemClickListener: ImageViewAdapter.OnClickListener

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created. Registering it later throws.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK hides the KYC layout. A cancelled or failed result leaves it
                // visible.
                binding!!.kycLayout.visibility = View.GONE
            }
        }

    /**
     * Called when the fragment is first created. Registers a callback for the device's back button.
     *
     * @param savedInstanceState The saved instance state bundle, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press finishes the whole activity instead of popping the fragment back stack.
        // Passing `this` removes the callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                requireActivity().finish()
            }.isEnabled = true
    }

    /**
     * Inflates the layout for the ViewChargerDetailsFragment and initializes the charger details.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState The saved instance state bundle, if any.
     * @return The root view of the inflated layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewChargerDetailsBinding.inflate(layoutInflater)

        BoltLog.addScreenViewLog(className)

        // The charger comes from the activity-scoped view model and must already be set there
        // before this view is created.
        charger = viewModel.charger
        BoltLog.addDebugLog(className, "Charger Details - $charger")

        var mapViewBundle: Bundle? = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }
        // MapView needs its own lifecycle calls. The saved bundle is null on first creation and
        // otherwise holds the map state stored under MAPVIEW_BUNDLE_KEY.
        binding.chargerDetailsStationLocationMapView.onCreate(mapViewBundle)
        // The callback arrives asynchronously, so mGoogleMap stays null until onMapReady runs.
        binding.chargerDetailsStationLocationMapView.getMapAsync(this)

        return binding.root
    }

    /**
     * Called after the view has been created.
     *
     * @param view The created view.
     * @param savedInstanceState The saved instance state bundle, if any.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerActivityForResultCallback()

        observeViewStates()
        observeSyncLogsViewStates()
    }

    /**
     * Observes the view state of the charger details screen.
     */
    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so no states are handled while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewStates()
            }
        }
    }

    /**
     * Observes the sync log view states of the charger details screen.
     */
    private fun observeSyncLogsViewStates() {
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSyncLogsViewStates()
            }
        }
    }

    /**
     * Displays a success dialog fragment indicating that the data synchronization was successful.
     */
    private fun showSuccessDialog() {
        BoltLog.addDebugLog(className, "Data Sync Successful")
        val dialogFragment = CustomSuccessDialogFragment.newInstance(
            getString(R.string.data_sync_is_successful_title),
            getString(R.string.data_sync_is_successful_body)
        )
        try {
            val ft = childFragmentManager.beginTransaction()
            ft.add(dialogFragment, "CustomSuccessDialogFragment")
            // commitAllowingStateLoss lets the dialog be added even after the state has been
            // saved. Such a dialog is not restored if the fragment is recreated.
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            // The dialog is simply not shown if the transaction fails
        }
    }

    /**
     * Displays an error dialog fragment indicating that the data synchronization was unsuccessful.
     */
    private fun showErrorDialog() {
        BoltLog.addDebugLog(className, "Data Sync Failed")
        val dialogFragment = CustomErrorDialogFragment.newInstance(
            getString(R.string.data_sync_is_unsuccessful_title),
            getString(R.string.data_sync_is_unsuccessful_body)
        )
        try {
            val ft = childFragmentManager.beginTransaction()
            ft.add(dialogFragment, "CustomSuccessDialogFragment")
            ft.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            // The dialog is simply not shown if the transaction fails
        }
    }

    /**
     * Sets the charger reviews to be displayed in the view.
     *
     * @param reviewsListLoaded The list of charger reviews to be displayed.
     */
    private fun setChargerReviews(reviewsListLoaded: List<ReviewDetailsChargerResponseModel>) {
        // With no reviews, the summary title and card are hidden and no adapter or tag listener is
        // set.
        if (reviewsListLoaded.isEmpty()) {
            binding.run {
                reviewSummaryTitle.visibility = View.GONE
                reviewCardLayout.visibility = View.GONE
            }
            return
        }

        BoltLog.addDebugLog(className, "Charger Review Tags Loaded")
        // This must run before the adapter below is built, because it assigns the lateinit
        // onTagItemClickListener that the adapter receives. Reversing the order throws
        // UninitializedPropertyAccessException on the first non-empty load.
        viewTagNames(reviewsListLoaded)
        binding.ratingReviewListRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Expects charger.charger and its totalReviews to be non-null whenever reviews are
        // present. Otherwise `!!` throws NullPointerException.
        binding.ratingReviewListRv.adapter =
            ReviewTagAdapter(
                reviewsListLoaded,
                charger.charger?.totalReviews!!.toLong(),
                onTagItemClickListener
            )
    }

    /**
     * Sets up the click listener for each charger review tag item.
     *
     * @param tags The list of charger review tags to be displayed.
     */
    private fun viewTagNames(tags: List<ReviewDetailsChargerResponseModel>) {
        onTagItemClickListener = object : ReviewTagAdapter.OnClickListener {
            // The position indexes the same list that the adapter was given, so it stays within
            // bounds only while both lists are the same.
            override fun onClick(position: Int) {
                BoltLog.addDebugLog(
                    className,
                    "Clicked a review tag ${tags[position].tag}"
                )
                Toast.makeText(requireContext(), tags[position].tag, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Navigates to the [SyncBookingDataActivity] to scan for data sync.
     *
     * If the BoltBleManager is already connected to a charger, it's disconnected.
     *
     * Creates a bundle with the [BoltCharger.charger] ID and starts the [SyncBookingDataActivity] with the bundle as extras.
     */
    private fun scanToSync() {
        // Any existing BLE connection is dropped before the sync screen opens.
        if (viewModel.isBoltBleManagerConnected())
            viewModel.disconnectCharger()
        // The value is null when charger.charger is null.
        val bundle = bundleOf("chargerID" to charger.charger?.chargerId)

        BoltLog.addDebugLog(className, "Scanning to Sync the charger ${charger.charger?.chargerId}")
        val i = Intent(requireActivity(), SyncBookingDataActivity::class.java)
        i.putExtras(bundle)
        // Started without a result callback, so nothing comes back to this fragment.
        startActivity(i)
    }

}
