/*
 * Hosts the app's main screen and decides at start-up whether the user lands on the login flow or
 * on the signed-in navigation graph. On the signed-in path, onCreate runs launchScreen, which
 * starts a token check and wires the toolbar, bottom navigation and scan button to the
 * NavController. It also requests a Places key and the OTA and campaign data, then sets the base
 * graph. Those results come back later through the Places key flow and a registered
 * MiscellaneousApisManager callback, which may swap the launcher icon. onStart reapplies the saved
 * language and starts the HyperServiceHolder each time. A logout flow, collected for the
 * activity's lifetime, shows a non-cancelable dialog that clears all local user state.
 */
package com.valdevio.bolt.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.data.LanguageSelection
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.PlacesKeyViewState
import com.selviLix.android.data.campaign.CampaignEventModel
import com.selviLix.android.managers.FeedbackTrackingManager
import com.selviLix.android.managers.MiscellaneousApisManager
import com.selviLix.android.utilities.getCurrentTime
import com.google.android.libraries.places.api.Places
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.onesignal.OneSignal
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.api.managers.AuthenticationManager
import com.valdevio.bolt.android.databinding.ActivityHomeBinding
import com.valdevio.bolt.android.extensions.APP_UPDATE_REQUEST_CODE
import com.valdevio.bolt.android.extensions.forceUpdate
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.managers.SharedPreferenceManager
import com.valdevio.bolt.android.ui.extensions.getCurrentNavigationFragment
import com.valdevio.bolt.android.utilities.checkNetworkStatus
import com.valdevio.bolt.android.utilities.getDifferenceInDays
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.navigateSafe
import com.valdevio.bolt.android.utilities.observeNetworkStatus
import com.valdevio.bolt.android.viewmodels.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import `in`.juspay.hyperinteg.HyperServiceHolder
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import timber.log.Timber

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {

    /**
     * Assigned only in onLoggedIn, together with appBarConfiguration, bottomNav and
     * navHostFragment, so all four are set only on the signed-in path.
     */
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var bottomNav: BottomNavigationView
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var binding: ActivityHomeBinding
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Set only when initiateJusPaySdk finds the holder not yet initialised; otherwise it stays
     * null.
     */
    private var initiatePayload: JSONObject? = null
    /**
     * Recreated on every onStart, so initiateJusPaySdk checks isInitialised on a fresh holder each
     * time.
     */
    private lateinit var hyperServicesHolder: HyperServiceHolder

    // Use the by viewModels() method to get an instance of the ViewModel
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Built in onLoggedIn from the stored user's id; getKey calls build() on it, so getKey may run
     * only after onLoggedIn has set it.
     */
    private lateinit var boltUserBuilder: BoltUser.Builder
    /**
     * Used as the tag for every BoltLog debug entry written here.
     */
    private val className = javaClass.name

    /**
     * Both managers are read from BoltSdk once, when the activity object is constructed.
     */
    val boltManager = BoltSdk.boltManager
    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferenceManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    /**
     * Runs on every start, not just the first, so a language saved elsewhere is applied when the
     * activity comes back to the foreground.
     */
    override fun onStart() {
        super.onStart()
        updateLanguage()

        hyperServicesHolder = HyperServiceHolder(this)
        initiateJusPaySdk()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        val view = binding.root
        // A missing extras bundle or chargerId key yields an empty string rather than null.
        val redirectionChargerId = intent?.extras?.getString("chargerId").orEmpty()
        viewModel.redirectedChargerId = redirectionChargerId
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        observerLogoutAlert()
        // launchScreen needs the binding and support action bar set above, because onLoggedIn
        // reads binding views and calls setupActionBarWithNavController.
        launchScreen()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val redirectionChargerId = intent?.extras?.getString("chargerId").orEmpty()
        viewModel.redirectedChargerId = redirectionChargerId
        // setIntent replaces getIntent, so later reads of intent see these extras instead of the
        // launch ones.
        setIntent(intent)
    }

    private fun updateLanguage() {
        // runBlocking blocks the calling thread until the data store emits its first stored value.
        val userLanguageSelection = runBlocking { dataStoreManager.getUserLanguage().first() }

        // Maps the stored display name to a language tag; for example, the TAMIL display name
        // gives "ta", and an unset or unknown value falls back to "en".
        val languageCode = when (userLanguageSelection) {
            LanguageSelection.ENGLISH.displayName -> "en"
            LanguageSelection.HINDI.displayName -> "hi"
            LanguageSelection.TAMIL.displayName -> "ta"
            LanguageSelection.KANNADA.displayName -> "kn"
            LanguageSelection.MARATHI.displayName -> "mr"
            LanguageSelection.TELUGU.displayName -> "te"
            LanguageSelection.THAI.displayName -> "th"
            else -> "en"
        }
        // Get the current locale
        val currentLocale = AppCompatDelegate.getApplicationLocales().get(0)

        // Compare the current locale with the language code
        if (currentLocale != null && currentLocale.language != languageCode) {
            // Reached only when an app locale is already set and differs from the saved one. For
            // example, with "en" current and Tamil saved, "ta" is applied. If no app locales are
            // set, get(0) is null and nothing changes.
            val appLocale = LocaleListCompat.forLanguageTags(languageCode)
            AppCompatDelegate.setApplicationLocales(appLocale)
        }

    }

    /**
     *   Launch screen based on user logged in status
     */
    private fun launchScreen() {
        if (isLoggedIn()) {
            // Only launches a coroutine and does not wait, so onLoggedIn continues with whatever
            // token is stored now.
            refreshTokenIfRequired()
            // initialising the app data if logged in
            onLoggedIn()
            // onLoggedIn has already set the base graph in launchMapScreen; this call inflates and
            // sets it once more.
            navigate(true)
        } else
            navigate(false)
    }

    /**
     *   Navigate if user is logged in or not
     */
    private fun navigate(isLoggedIn: Boolean) {
        //Fetching the navhostFragment
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        //Fetching the navcontroller
        navHostFragment?.let {
            // Uses the NavHostFragment's own controller, so this runs only when the layout has
            // produced the host fragment; otherwise the let block is skipped.
            val graphInflater: NavInflater = it.navController.navInflater
            //Inflating the base navgraph
            val graph: NavGraph = graphInflater.inflate(R.navigation.base_nav_graph)
            //Checks whether user is not logged in to show start destination as login fragment
            if (!isLoggedIn)
                // Only the start destination changes; signed-in users keep the start destination
                // declared in base_nav_graph.
                graph.setStartDestination(R.id.loginFragment)

            // Assigning a graph makes the NavController navigate to that graph's start
            // destination.
            it.navController.graph = graph
        }
    }

    fun onLoggedIn() {
        val view = binding.root
        val activity = this
        val context: Context = activity
        observeNetworkStatus(view, context, this)
        // The !! makes a stored user a precondition: with no user in prefs, this line throws
        // NullPointerException.
        val userId = getUserFromPrefs(context)?.id!!
        boltUserBuilder = BoltUser.Builder(context, "YOUR_BOLT_PARTNER_ID", userId)
        FeedbackTrackingManager.getInstance().cleanupOldPendingFeedbackBookings(context)

        //      Places key saved from an earlier fetch, if any
        val placesKey = boltManager.getPlacesKey(context)
        // The collector starts before any key request, so a key fetched by getKey is picked up,
        // initialises Places and is saved. With a saved key, Places is initialised directly and no
        // request is made.
        observePlacesKeyViewStates()

        if (placesKey != null) {
            Places.initialize(context, placesKey)
        } else {
            getKey()
        }

        getOtaConfig()

        // A non-null cast: it throws if R.id.nav_host_fragment is missing or is not a
        // NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        bottomNav = findViewById(R.id.bottom_navigation_view)

        // Destinations in this set show no Up arrow in the toolbar.
        val topLevelFragments = setOf(
            R.id.chargerFragment,
            R.id.profileFragment
        )

        // The fallback returns false, so navigateUp from a top-level destination is not handled
        // any further here.
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = topLevelFragments,
            openableLayout = null,
            fallbackOnNavigateUpListener = { false }
        )

        updateMargin()
        setupActionBarWithNavController(navController, appBarConfiguration)
        bottomNav.setupWithNavController(navController)
        binding.fabScan.setOnClickListener {

            // The current fragment's string form picks the action. Text containing
            // "ChargerFragment" uses the charger action with current_screen "map". Every other
            // fragment gets the profile action with "profile".
            if ("${getCurrentNavigationFragment(supportFragmentManager)}".contains(
                    "ChargerFragment"
                )
            ) {
                navigateSafe(
                    findNavController(R.id.nav_host_fragment),
                    R.id.action_chargerFragment_to_scanChargerIdFragment,
                    bundleOf(
                        "current_screen" to "map",
                        "scan_action" to "ScanToBook"
                    )
                )
            } else {
                navigateSafe(
                    findNavController(R.id.nav_host_fragment),
                    R.id.action_profileFragment_to_scanChargerIdFragment,
                    bundleOf(
                        "current_screen" to "profile",
                        "scan_action" to "ScanToBook"
                    )
                )
            }

        }

        // launch map screen
        launchMapScreen()
    }

    private fun updateMargin() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navHostFragment?.let {
            val parentFragment = it.childFragmentManager

            // The listener sits on the host's child fragment manager, so it fires on each
            // navigation back-stack change. It sets a 150-pixel bottom margin while
            // ProfileFragment is current and resets the margin to 0 elsewhere.
            parentFragment.addOnBackStackChangedListener {
                val currentFragment = getCurrentNavigationFragment(supportFragmentManager)

                if ("$currentFragment".contains("ProfileFragment")) {
                    val layoutParams =
                        binding.navHostFragment.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams?.setMargins(0, 0, 0, 150)
                    binding.navHostFragment.layoutParams = layoutParams
                } else {
                    val layoutParams =
                        binding.navHostFragment.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams?.setMargins(0, 0, 0, 0)
                    binding.navHostFragment.layoutParams = layoutParams

                }
            }

        }
    }

    /**
     * Creates the update manager and starts the forced update; onActivityResult relies on this
     * field having been set here.
     */
    fun updateApp() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.forceUpdate(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                // A declined or failed update restarts the forced flow, but only if updateApp has
                // run and initialised the manager.
                if (this::appUpdateManager.isInitialized)
                    appUpdateManager.forceUpdate(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the network check repeats each time the user returns to the
        // screen.
        checkNetworkStatus(binding.root, this)
    }

    override fun onDestroy() {
        // getOtaConfig registers this same callback object, so removing it here takes it off the
        // manager before the activity goes away.
        miscellaneousApiManager.removeCallback(miscellaneousApisManagerCallback)
        super.onDestroy()
    }

    fun observerLogoutAlert() {
        lifecycleScope.launch {
            // Each emission logs and opens a new dialog; collection stops when lifecycleScope is
            // cancelled on destroy.
            authenticationManager.logoutUserFlow
                .collect {
                    BoltLog.addDebugLog(
                        className,
                        "Logout alert popup"
                    )
                    showLogoutDialog()
                }
        }
    }


    private fun getKey() {
        // The result does not come back here but through placesKeyViewStateFlow, which
        // observePlacesKeyViewStates collects.
        boltManager.getKey(boltUserBuilder.build())
    }

    /**
     * A single field instance, so addCallback and removeCallback refer to the same object.
     */
    private val miscellaneousApisManagerCallback: MiscellaneousApisManager.Callback =
        object : MiscellaneousApisManager.Callback {
            override fun onOtaConfigurationAvailable(configuration: OtaConfigurationModel) {
                // Stores the received configuration through the manager, using this activity as
                // context.
                miscellaneousApiManager.saveOtaConfig(this@HomeActivity, configuration)
            }

            // Only a DIWALI event with ACTIVE status requests the Diwali icon. A DIWALI event with
            // another status, or any other event name, requests "BOLT". A null campaign or null
            // event changes nothing.
            override fun onCampaignUpdated(campaign: CampaignEventModel.ValueData?) {
                if (campaign != null) {
                    val event = campaign.event
                    if (event != null) {
                        if (event.eventName.equals("DIWALI")) {
                            if (event.eventStatus.equals("ACTIVE")) {
                                // changeAppIcon runs only when saveIconIfChanged returns true,
                                // which limits the component switches to the calls where it
                                // reports a change.
                                if (sharedPrefDataStoreManager.saveIconIfChanged(event.eventName)) {
                                    changeAppIcon(true)
                                }
                            } else {
                                if (sharedPrefDataStoreManager.saveIconIfChanged("BOLT")) {
                                    changeAppIcon(false)
                                }
                            }
                        } else {
                            if (sharedPrefDataStoreManager.saveIconIfChanged("BOLT")) {
                                changeAppIcon(false)
                            }
                        }
                    }
                }
            }
        }

    private fun getOtaConfig() {
        // The returned configuration reaches onOtaConfigurationAvailable on the callback
        // registered below.
        miscellaneousApiManager.getOtaConfiguration("OTA_UPDATE_POPUP")
        // The callback is added on every call, and it stays registered after the configuration
        // request has been sent, until the activity is destroyed.
        miscellaneousApiManager.addCallback(miscellaneousApisManagerCallback)
        // The campaign result arrives through onCampaignUpdated on the same callback.
        miscellaneousApiManager.getCampaignData(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_app_bar, menu)
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Reads navController, which only onLoggedIn assigns. Falls back to the default Up
        // handling when the controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     *   Navigates to the map fragment after you sign in
     */
    private fun launchMapScreen() {
        //Fetching the navhostfragment
        val navHostFragment: NavHostFragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        //Fetching the navcontroller
        navHostFragment?.let {
            //Fetching and inflating the navgraph for logged in users
            val graphInflater = navHostFragment.navController.navInflater
            // Inflates base_nav_graph unchanged, so the graph's own start destination is used.
            val graph = graphInflater.inflate(R.navigation.base_nav_graph)
            navHostFragment.navController.graph = graph
        }
    }

    fun bottomNavVisibility(visible: Boolean) {
        if (visible)
            // GONE removes the bar from layout instead of just hiding it, so the space it used is
            // released.
            binding.bottomNav.visibility = View.VISIBLE
        else
            binding.bottomNav.visibility = View.GONE
    }

    fun switchToMapTab() {
        try {
            // bottomNav is lateinit and set only in onLoggedIn; the catch absorbs the exception
            // thrown when it is not yet assigned.
            bottomNav.selectedItemId = R.id.chargerFragment
        } catch (exception: Exception) {
        }
    }


    private fun isLoggedIn(): Boolean {
        // Enterprise users need only the data-store record. All other users also need a current
        // FirebaseAuth user.
        if (isEnterpriseUser(this)) {
            if (!checkIfUserLoggedIn())
                return false
        } else {
            // firebaseAuth is assigned only on this non-enterprise branch.
            firebaseAuth = FirebaseAuth.getInstance()
            if (firebaseAuth.currentUser == null)
                return false
            firebaseAuth.currentUser?.let {
                if (!checkIfUserLoggedIn())
                    return false
            }
        }
        return true
    }

    /**
     *   Returns true if user present in datastore otherwise false
     */
    private fun checkIfUserLoggedIn(): Boolean {
        // Blocks until the data store emits its first user value.
        val userData = runBlocking { dataStoreManager.getUser().first() }
        return if (isEnterpriseUser(this))
            // Enterprise users need an id and an email; all others need an id and a phone. A null
            // user fails either check.
            userData?.id != null && userData.email != null
        else
            userData?.id != null && userData.phone != null

    }

    private fun observePlacesKeyViewStates() {
        lifecycleScope.launch {
            boltManager.placesKeyViewStateFlow.collect { viewState ->
                when (viewState) {
                    is PlacesKeyViewState.PlacesKeyAvailable -> {
                        // An empty key is ignored. A non-empty key is saved, so the next
                        // onLoggedIn finds it and skips getKey.
                        if (viewState.placesKey.isNotEmpty()) {
                            Places.initialize(this@HomeActivity, viewState.placesKey)
                            boltManager.savePlacesKey(this@HomeActivity, viewState.placesKey)
                        }
                    }
                    is PlacesKeyViewState.PlacesKeyError -> {
                        // An error state is only logged, so Places stays uninitialised until a key
                        // arrives.
                        Timber.d("Places key not available")
                    }

                }
            }
        }
    }

    private fun initiateJusPaySdk() {

        // The check runs on the holder created in this onStart, and initiate is called only when
        // it reports not initialised.
        if (!hyperServicesHolder.isInitialised) {
            initiatePayload = createInitiatePayload()
            hyperServicesHolder.initiate(createInitiatePayload())
        }
    }

    /**
     * `createInitiatePayload()` method is used to create initial payload of HyperServices's `initiate()` function.
     * This map will contain that basic information which is required to initialise the Hypersdk.
     */

    private fun createInitiatePayload(): JSONObject {

        val initiatePayload = JSONObject()
        val initiatePayloadMetaData = JSONObject()
        try {
            initiatePayloadMetaData.put("action", "initiate")
            initiatePayloadMetaData.put("merchantId", "example_merchant")
            initiatePayloadMetaData.put("clientId", "example_merchant")
            initiatePayloadMetaData.put("environment", "production")

            // Each call generates a fresh random UUID, so two calls never share a requestId.
            initiatePayload.put("requestId", "" + UUID.randomUUID())
            initiatePayload.put("service", "in.juspay.hyperpay")
            initiatePayload.put("payload", initiatePayloadMetaData)
        } catch (e: Exception) {
            // If a put throws, the exception is printed and the partly filled object is still
            // returned.
            e.printStackTrace()
        }

        return initiatePayload
    }

    private fun changeAppIcon(isDiwaliIcon: Boolean) {
        val packageManager = applicationContext.packageManager
        if (isDiwaliIcon) {
            // Each branch disables one launcher component and enables the other, so exactly one of
            // the two is left enabled. DONT_KILL_APP keeps the running process alive through the
            // change.
            packageManager.setComponentEnabledSetting(
                android.content.ComponentName(this@HomeActivity, "com.valdevio.bolt.android.bolt"),
                android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                android.content.pm.PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                android.content.ComponentName(this@HomeActivity, "com.valdevio.bolt.android.diwali"),
                android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                android.content.pm.PackageManager.DONT_KILL_APP
            )
        } else {
            packageManager.setComponentEnabledSetting(
                android.content.ComponentName(this@HomeActivity, "com.valdevio.bolt.android.bolt"),
                android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                android.content.pm.PackageManager.DONT_KILL_APP
            )
            packageManager.setComponentEnabledSetting(
                android.content.ComponentName(this@HomeActivity, "com.valdevio.bolt.android.diwali"),
                android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                android.content.pm.PackageManager.DONT_KILL_APP
            )
        }
    }

    fun showLogoutDialog() {
        Firebase.crashlytics.log("Showing user unauthorized dialog")
        val dialogBuilder = AlertDialog.Builder(this)
        // With cancel turned off, only the OK button closes the dialog, and it always leads to
        // performLogout.
        dialogBuilder.setCancelable(false)
        dialogBuilder.setTitle(getString(R.string.session_expired))
        dialogBuilder.setMessage(getString(R.string.session_expired_message))

        dialogBuilder.setPositiveButton(R.string.okay) { _, _ ->
            performLogout()
        }
        dialogBuilder.show()
    }

    /**
     * Logs the logout, then clears the data store and preferences, logs out of the push, analytics
     * and Firebase sessions, and clears the BoltSdk managers. Only after that does it start the
     * splash screen.
     */
    private fun performLogout() {
        RudderStackLogger.logUserLogout(getCurrentTime())
        runBlocking { dataStoreManager.clearDataStore() }
        sharedPreferenceManager.clearPref()
        Firebase.crashlytics.log("cleared datastore after session expired")
        BoltLog.addDebugLog(className, "User session expired")
        OneSignal.logout()
        resetRudderStackEvents()
        FirebaseAuth.getInstance().signOut()
        BoltSdk.clearManagers()
        startActivity(Intent(this, BoltSplashScreenActivity::class.java))
        // finish removes this activity, so Back from the splash screen does not return to the
        // signed-in screen.
        finish()
    }

    private fun resetRudderStackEvents() {
        val client = RudderStackLogger.rudderClient
        // Resets the analytics client so later events are not tied to the logged-out user.
        client.reset()
    }

    private fun refreshTokenIfRequired() {
        lifecycleScope.launch {
            // With no stored expiry date, the let block is skipped and no refresh happens.
            dataStoreManager.getUserTokenExpiryDate()?.let { expiryDate ->
                Timber.d("refreshToken flow : ${getDifferenceInDays(expiryDate)}")
                // If remaining days is less than equal to 5 refresh the User token
                val remainingDays = getDifferenceInDays(expiryDate)
                // For example, 3 remaining days triggers refreshToken, while 10 does not.
                if (remainingDays <= 5) {
                    BoltLog.addDebugLog(
                        className,
                        "Refresh user token, expiry date $expiryDate remaining days $remainingDays"
                    )
                    authenticationManager.refreshToken()
                }
            }
        }
    }

}
