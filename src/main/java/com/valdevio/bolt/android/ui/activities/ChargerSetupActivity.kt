/*
 * Runs the charger add and charger edit flows in one activity by hosting a navigation graph of
 * setup fragments around a shared ChargerSetupViewModel. onCreate blocks to read the user token
 * and user from DataStoreManager and copies them into the view model. It drops any BLE link still
 * open, then picks the add or edit flow from the intent extras and fetches remote data by model id
 * when online. It then inflates the graph with a start destination that depends on the flow. Back
 * presses, toolbar titles and the step indicator are all chosen by matching the current fragment's
 * toString against class-name substrings, and the BLE link is dropped again in onDestroy.
 */
package com.valdevio.bolt.android.ui.activities

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.data.User
import com.selviLix.android.network.checkBluetoothStatus
import com.selviLix.android.ui.fragments.charger_details.CustomSuccessDialogFragment
import com.selviLix.android.utilities.ChargerType
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.data.DataState
import com.valdevio.bolt.android.databinding.ActivityChargerSetupBinding
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.ui.extensions.DialogUtils
import com.valdevio.bolt.android.ui.extensions.getCurrentNavigationFragment
import com.valdevio.bolt.android.utilities.checkNetworkStatus
import com.valdevio.bolt.android.utilities.isOnline
import com.valdevio.bolt.android.viewmodels.ChargerSetupViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class ChargerSetupActivity : Hilt_ChargerSetupActivity() {
    /**
     * Number of step indicators that setProgressValue builds; the steps 1 to 5 set in
     * updateProgress map onto these slots.
     */
    private val progressCount = 5

    /**
     * Hilt fills this during super.onCreate, so onCreate can read from it on the following lines.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Loaded once in onCreate from the first value the data store emits.
     */
    private lateinit var user: User

    private lateinit var binding: ActivityChargerSetupBinding
    private val viewModel: ChargerSetupViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChargerSetupBinding.inflate(layoutInflater)
        try {
            // Blocks until the first stored token is emitted; a null token becomes an empty
            // string, and a failure is only logged, leaving userToken as it was.
            viewModel.userToken = runBlocking { dataStoreManager.getUserToken().first() }.orEmpty()
        } catch (e: Exception) {
            Firebase.crashlytics.log("charger fragment error getting user token from datastore")
            e.printStackTrace()
            Timber.e("error getting user token from datastore " + Unit)
        }
        user = runBlocking { dataStoreManager.getUser().first() }!!
        // userId is only set when the stored user carries an id.
        user.id?.let { viewModel.userId = it }
        viewModel.appToken = "YOUR_APP_TOKEN"

        setContentView(binding.root)
        // Disconnecting any charger still connected means the flow begins with no BLE session
        // carried over.
        if(viewModel.isBoltBleManagerConnected()) {
            viewModel.disconnectCharger()
        }
        viewModel.setUser(this@ChargerSetupActivity)

        // These same extras are later handed to the nav graph as its start arguments.
        val boltCharger = intent.extras
        // addNewCharger true starts the add flow with no charger; a false flag or missing extras
        // takes the edit flow, which expects a BoltCharger under chargerObj.
        if (boltCharger?.getBoolean("addNewCharger") == true) {
            viewModel.isChargerEditFlow = false
            viewModel.initCharger(null)

        } else {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast. The outer cast throws if no charger was supplied.
            val charger = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    boltCharger?.getParcelable("chargerObj", BoltCharger::class.java)
                }

                else -> {
                    @Suppress("DEPRECATION") boltCharger?.getParcelable<Parcelable>("chargerObj") as? BoltCharger
                }
            } as BoltCharger

            viewModel.isChargerEditFlow = true
            viewModel.initCharger(charger)
        }
        checkBluetoothStatus()
        // The callback is added again in onResume, so it is re-registered after every return to
        // the foreground.
        viewModel.addCallback()

        // The edit flow uses the charger's own model id and skips the fetch when it is null. The
        // add flow maps chargerType: PRO gives "BOLT_16A_LITE", LEVAC gives "LEVAC_BLE_LEVEL_1",
        // and any other value, null included, gives "BOLT_LITE_BLE".
        if (isOnline(this)) {
            val modelId: String?

            if (viewModel.isChargerEditFlow) {
                modelId = viewModel.charger.charger?.modelId
            } else {
                modelId = when (viewModel.chargerType) {
                    ChargerType.PRO -> "BOLT_16A_LITE"
                    ChargerType.LEVAC -> "LEVAC_BLE_LEVEL_1"
                    else -> {
                        "BOLT_LITE_BLE"
                    }
                }
            }
            modelId?.let { viewModel.getRemoteData(modelId = it) }
        } else {
            // When offline, only an error is shown, and the remote fetch is not repeated anywhere
            // in this activity.
            DialogUtils.showError(binding.root, getString(R.string.not_connected_to_internet))
        }


        // The graph is inflated by hand so its start destination can be changed before it is set:
        // the add flow starts at the scan fragment, while the edit flow keeps the graph's own
        // start and shows the toolbar with the details title.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_charger_initialisation) as NavHostFragment?
        navHostFragment?.let {
            val inflater = it.navController.navInflater
            val graph = inflater.inflate(R.navigation.charger_setup_nav_graph)
            if (!viewModel.isChargerEditFlow) {
                graph.setStartDestination(R.id.chargerScanFragment)
            } else {
                binding.chargerDetailsToolbar.visibility = View.VISIBLE
                binding.toolbarTitle.text = getString(R.string.charger_details)
            }
            it.navController.setGraph(graph, boltCharger)
        }
        // Registers the back-stack listener that keeps the toolbar and step indicator in step with
        // navigation.
        updateProgress()

        binding.chargerDetailsToolbar.setNavigationOnClickListener {
            onBack()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.addCallback()
        // Network status is checked on every resume, not only at creation.
        checkNetworkStatus(binding.root, this)
    }
    override fun onBackPressed() {
        onBack()
    }

    /**
     * The first when branch whose substring appears in the current fragment's toString wins, so
     * adding a fragment whose name contains an existing key changes which branch runs.
     */
    private fun onBack() {

        val currentFragment = getCurrentNavigationFragment(supportFragmentManager).toString()
        when {
            currentFragment.contains("ScanChargerFragment") -> {
                // In the add flow the scan screen is the first destination, so back leaves the
                // activity.
                if (!viewModel.isChargerEditFlow) {// Finish activity
                    finish()
                } else {
                    val navController = findNavController(R.id.nav_host_charger_initialisation)
                    navController.navigateUp()
                }
            }
            // The details tab is where the edit flow lives, so back from it closes the activity.
            currentFragment.contains("ChargerDetailsTabFragment") -> {
                finish()
            }
            currentFragment.contains("ChargerEditTabsFragment") -> {
                // While Wi-Fi configuration is in progress, back does not navigate; it posts
                // Success(true) to the certificate-writing state and leaves the reaction to its
                // observers.
                if(viewModel.wifiChargerConfiguringInProgress){
                    viewModel.certificateWritingBackgroundLiveState.postValue(DataState.Success(true))
                }else{

                    // Unsaved edits emit ClickedBackWhileEditing so the UI can react instead of
                    // leaving. emit suspends, hence the coroutine.
                    if (viewModel.isChargerEditFlow && viewModel.saveChanges) {
                        CoroutineScope(Dispatchers.IO).launch {
                            viewModel.chargerInitialisationViewStateFlow.emit(InitialisationViewState.ClickedBackWhileEditing(true))
                        }
                    } else {
                        finishChargerSetup()
                    }
                }

            }
            currentFragment.contains("ChargerInitialisationCommunicationFragment") -> {
                if(viewModel.wifiChargerConfiguringInProgress){
                    viewModel.certificateWritingBackgroundLiveState.postValue(DataState.Success(true))
                }else{
                    val navController = findNavController(R.id.nav_host_charger_initialisation)
                    navController.navigateUp()
                }

            }
            // Pops back to the scan screen and keeps it. In the add flow the charger is also
            // disconnected, so a new scan starts without a link.
            currentFragment.contains("OwnerDetailsFragment") -> {
                val navController = findNavController(R.id.nav_host_charger_initialisation)
                navController.popBackStack(R.id.chargerScanFragment, false)

                if (!viewModel.isChargerEditFlow)
                    viewModel.disconnectCharger()
            }
            // Back is swallowed on the success screen.
            currentFragment.contains("ChargerInitialisationSuccessFragment") -> {
                //do nothing you are not allowed to go back.
            }
            else -> {
                // Every other screen uses plain navigateUp.
                val navController = findNavController(R.id.nav_host_charger_initialisation)
                navController.navigateUp()
            }
        }
    }

    /**
     * Returns to the details tab and keeps it on the stack, because popBackStack is not inclusive;
     * the edit tabs call this through the back handler.
     */
    fun finishChargerSetup(){
        val navController =  findNavController(R.id.nav_host_charger_initialisation)
       navController.popBackStack(R.id.chargerDetailsTabFragment,false)
    }

    /**
     * Listens on the nav host's child fragment manager, so each push or pop sets the toolbar's
     * visibility, title and step from the newly current fragment. Screens that match no branch
     * keep whatever state the last screen set.
     */
    private fun updateProgress() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_charger_initialisation)
        navHostFragment?.let {
            val fragmentManager = it.childFragmentManager
            fragmentManager.addOnBackStackChangedListener {
                val currentFragment = getCurrentNavigationFragment(supportFragmentManager).toString()
                when {
                    currentFragment.contains("ScanChargerFragment") -> {
                        // The scan and rescan screens supply their own header, so the activity
                        // toolbar is hidden there.
                        binding.chargerDetailsToolbar.visibility = View.GONE
                    }
                    currentFragment.contains("ReScanningFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.GONE
                    }
                    currentFragment.contains("ChargerDetailsTabFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.my_charger_details)

                    }
                    currentFragment.contains("ChargerEditTabsFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.edit_charger_details)
                    }
                    currentFragment.contains("OwnerDetailsFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.add_new_charger)
                        setProgressValue(1)
                    }
                    currentFragment.contains("ChargerDetailsFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.add_new_charger)
                        setProgressValue(2)
                    }
                    currentFragment.contains("ChargerSelectLocationFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.add_new_charger)
                        setProgressValue(3)
                    }
                    currentFragment.contains("ChargerLocationDetailsFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.add_new_charger)
                        setProgressValue(4)
                    }
                    currentFragment.contains("ChargerInitialisationCommunicationFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        binding.toolbarTitle.text = getString(R.string.add_new_charger)
                        setProgressValue(5)
                    }
                    currentFragment.contains("ChargerInitialisationSuccessFragment") -> {
                        binding.chargerDetailsToolbar.visibility = View.GONE
                    }
                    // Certificate writing shows the toolbar but passes null, which hides the step
                    // indicator entirely.
                    currentFragment.contains("ChargerInitialisationCertificateWritingFragment") -> {
                        binding.toolbarTitle.text = getString(R.string.writing_certificates)
                        binding.chargerDetailsToolbar.visibility = View.VISIBLE
                        setProgressValue(null)
                    }
                }
            }
        }
    }

    /**
     * Lets fragments show the toolbar with the charger-id title outside the back-stack listener.
     */
    fun showActionToolbar() {
        binding.toolbarTitle.text = getString(R.string.enter_charger_id)
        binding.chargerDetailsToolbar.visibility = View.VISIBLE
    }

    fun hideActionToolbar() {
        binding.chargerDetailsToolbar.visibility = View.GONE
    }

    /**
     * The indicator row is rebuilt from scratch on each call rather than updated in place. A null
     * value hides the row; any number shows it.
     */
    private fun setProgressValue(currentProgress: Int?) {
        when (currentProgress) {
            null -> {
                binding.chargerDetailsToolbar.findViewById<LinearLayout>(R.id.progress_view).visibility =
                    View.GONE
            }
            else -> {
                binding.chargerDetailsToolbar.findViewById<LinearLayout>(R.id.progress_view).visibility =
                    View.VISIBLE

                binding.chargerDetailsToolbar.findViewById<LinearLayout>(R.id.progress_view)
                    .removeAllViews()
                // The loop counts down from progressCount, and each view is inserted at index 0,
                // so the finished row reads 1 to 5 from left to right. For example,
                // currentProgress 3 gives slots 1 and 2 completed, 3 in progress, and 4 and 5
                // pending.
                for (progressViewId in progressCount downTo 1 /*each element from count to 1 going backwards*/) {
                    val progressView = layoutInflater.inflate(R.layout.charger_progress_view, null)
                    val progressIv = progressView.findViewById<ImageView>(R.id.progress_iv)
                    if (progressViewId == currentProgress) {
                        progressIv.background = ContextCompat.getDrawable(
                            this, R.drawable.ic_view_in_progress
                        )
                    } else if (progressViewId < currentProgress) {
                        progressIv.background = ContextCompat.getDrawable(
                            this, R.drawable.ic_view_completed
                        )
                    } else
                        progressIv.background = ContextCompat.getDrawable(
                            this, R.drawable.ic_view_pending
                        )

                    binding.chargerDetailsToolbar.findViewById<LinearLayout>(R.id.progress_view)
                        .addView(progressView, 0)
                }
            }

        }
    }

    /**
     * Shows a dialog with the shared success title and the caller's message, tagged so the
     * fragment manager can find it.
     */
    fun showSuccessMessage(message: String) {
        CustomSuccessDialogFragment.newInstance(getString(R.string.success_string), message)
            .show(supportFragmentManager, "CustomSuccessDialogFragment")
    }

    override fun onDestroy() {
        // Any BLE link still held by the view model is closed before the activity is torn down.
        if(viewModel.isBoltBleManagerConnected()) {
            viewModel.disconnectCharger()
        }
        super.onDestroy()
    }
}
