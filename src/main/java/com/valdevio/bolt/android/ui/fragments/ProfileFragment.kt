/*
 * Shows the signed-in account's profile screen: the name and a contact line, coupon and campaign
 * banners, a weekly or monthly stats card, and a menu list that a radio group switches between a
 * driver set and a host set. onCreateView starts collecting the account-overview flow, fills in
 * user details, reads the subsidy flag and builds the menu. onViewCreated then adds the coupon and
 * campaign visuals and watches the shared active-booking flag. onResume asks for the booking sync
 * status again and works out whether any stored booking is still running, which drives the BOOKING
 * row through the shared view model. The last successful account overview is kept in
 * accountOverview and read later by the tab switch, the stats cards, the plan banner and the
 * settlements click.
 */
package com.valdevio.bolt.android.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import coil.Coil
import coil.request.ImageRequest

import com.selviLix.android.BoltSdk
import com.selviLix.android.data.Booking
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.microsoft.clarity.Clarity
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.data.ProfileMenuObject
import com.valdevio.bolt.android.databinding.FragmentProfileBinding
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.managers.DataStoreManager
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.ui.activities.ChargerDiagnosticsActivity
import com.valdevio.bolt.android.ui.activities.CustomerSupportDetailsActivity
import com.valdevio.bolt.android.ui.activities.MyPaymentAccounts
import com.valdevio.bolt.android.ui.adapters.ProfileMenuListAdapter
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.ui.extensions.showBottomNavigation
import com.valdevio.bolt.android.user.api.UserApiManager
import com.valdevio.bolt.android.user.data.AccountOverview
import com.valdevio.bolt.android.user.viewState.AccountOverviewViewState
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.roundOffTillOnePlaces
import com.valdevio.bolt.android.viewmodels.ProfileViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private lateinit var binding: FragmentProfileBinding
    private val boltManager = BoltSdk.boltManager

    /**
     * Starts as an empty adapter so the RecyclerView has one attached in onCreateView;
     * setupMenuAdapter replaces it with a new adapter every time the menu is rebuilt.
     */
    private var profileMenuListAdapter = ProfileMenuListAdapter(listOf())
    /**
     * Rows shown in the menu; setupMenuAdapter clears and refills this same list, and the
     * active-booking observer finds the BOOKING row in it by type.
     */
    private val profileMenuObjectList = arrayListOf<ProfileMenuObject>()

    /**
     * Scoped to the activity, so the active-booking flag written in onResume lives in a view model
     * the activity owns, not this fragment.
     */
    private val sharedViewModel: ProfileViewModel by activityViewModels()
    private val bookingManager = BoltSdk.bookingManager
    /**
     * Defaults to true but is overwritten in onCreateView before any menu row is built; the
     * BUY_CHARGER click reads this field, not the row's copy.
     */
    private var isLevacSubsidyAvailable = true

    /**
     * Null until the first StatFetchSuccess arrives; it is then kept across tab switches so the
     * radio listener can redraw stats without a new request.
     */
    var accountOverview: AccountOverview.Data? = null

    private val miscellaneousApiManager = BoltSdk.miscellaneousApisManager

    @Inject
    lateinit var userApiManager: UserApiManager

    @Inject
    lateinit var sharedPrefDataStoreManager: SharedPrefDataStoreManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    /**
     * Row type keys: rows store the enum name as a string and the click handler compares against
     * MENU.X.name, so the type strings in populateMenuData must spell these names exactly or the
     * row does nothing when tapped.
     */
    enum class MENU{
        MY_CHARGERS,
        MY_VEHICLES,
        BOOKING,
        PAYMENTS,
        SETTLEMENTS,
        WALLETS,
        BUY_CHARGER,
        REFER_EARN,
        CONTACT_US,
        LANGUAGES,
        CHARGER_DIAGNOSTICS,
        LOG_OUT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater)
        Clarity.setCurrentScreenName("ProfileScreen")
        Firebase.crashlytics.log("ProfileFragment onCreateView")
        showBottomNavigation()
        // Collection is tied to viewLifecycleOwner, which already exists while onCreateView runs,
        // and it starts before onResume requests a fresh sync status.
        observeSyncBookingStatus()
        populateUserDetails()
        // The version text is a fixed literal; if setting the row throws, the catch hides the row
        // instead of failing the screen.
        try {
            binding.profileAppVersionLinearLayout.visibility = View.VISIBLE
            binding.profileAppVersionTextView.text = "5.13.0"
        } catch (e: Exception) {
            binding.profileAppVersionLinearLayout.visibility = View.GONE
        }
        // This has to run before populateMenuData, because BUY_CHARGER rows copy this flag into
        // isLevacSubsidyAvailable and the BUY_CHARGER click reads it. It takes only the first stored
        // value; a null config counts as false.
        isLevacSubsidyAvailable = runBlocking {
            val userConfig = sharedPrefDataStoreManager.getUserConfigFromDataStore().first()
            userConfig?.levac ?: false
        }
        binding.profileMenuRv.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.profileMenuRv.adapter = profileMenuListAdapter
        // Builds the first menu and installs the radio listener that rebuilds it on every tab
        // change; it needs the adapter and layout manager set just above.
        populateMenuData()
        binding.privacyPolicy.setOnClickListener {

            openUrl("https://charging.example/privacy-policy")
        }
        binding.termsOfService.setOnClickListener {
            openUrl("https://charging.example/general-terms")
        }

        binding.editProfile.setOnClickListener {
            val bundle = bundleOf(
                "createWallet" to false
            )
            safeNavigateFromNavController(R.id.action_profileFragment_to_UpdateProfileFragment,
                bundle)
        }
        // The hosting-plan container stays hidden until the host tab is picked; the radio listener
        // shows it for host and hides it again for user.
        binding.clHostingPlan.visibility = View.GONE

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: addCampaignUI checks whether the coupon layout is visible, and
        // addCouponTag is what sets that visibility.
        addCouponTag()
        addCampaignUI()
        binding.onboardingFlow.setOnClickListener {
            val bundle = bundleOf(
                "fromProfile" to true,
                "fromScreen" to "profile"
            )
            safeNavigateFromNavController(R.id.action_profileFragment_to_onboardingVideoFragment,
                bundle)
        }
        binding.syncBookingCard.setOnClickListener {
            safeNavigateFromNavController(R.id.action_profileFragment_to_BookingHistoryFragment)
        }
        // The observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed; the isAdded check stops it from touching the menu after a detach.
        sharedViewModel.activeBookingFlag.observe(viewLifecycleOwner) { isBookingAvailable ->
            if (!isAdded) {
                return@observe
            }
            // A null flag leaves the row as it is; only the user menu has a BOOKING row, so on the
            // host tab indexOfFirst returns -1 and nothing changes.
            isBookingAvailable?.let {
                if (profileMenuObjectList.isNotEmpty()) {
                    val index =
                        profileMenuObjectList.indexOfFirst { it.type == MENU.BOOKING.name }
                    if (index >= 0) {
                        val item = profileMenuObjectList[index]
                        item.isBookedState = it
                        profileMenuListAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Crashlytics log lines become breadcrumbs attached to any later crash report, tracing this
     * fragment's lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Firebase.crashlytics.log("ProfileFragment onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Firebase.crashlytics.log("ProfileFragment onDestroy")
    }
    /**
     * Shows a strip built from the descriptions of ACTIVE coupons saved in preferences, each
     * followed by a space. For coupons "A" ACTIVE, "B" with any other status and "C" ACTIVE, the
     * text is "A C ". With no coupons, or none active, the strip is hidden.
     */
    private fun addCouponTag() {

        val myCouponData = sharedPrefDataStoreManager.getMyCouponFromPerf()
        val isMyCouponData = myCouponData.isNotEmpty()
        if (isMyCouponData) {
            val sb: StringBuilder = StringBuilder()
            for (coupon in myCouponData) {
                if (coupon.status == "ACTIVE") {
                    sb.append("${coupon.description} ")
                }
            }
            if (sb.isNotEmpty()) {
                // Marking the TextView selected is what lets a marquee ellipsize scroll, if the
                // layout sets one.
                binding.offerCouponTv.isSelected = true
                binding.offerCouponLayout.visibility = View.VISIBLE
                binding.offerCouponTv.text = sb
            } else {
                binding.offerCouponLayout.visibility = View.GONE
            }
        } else {
            binding.offerCouponLayout.visibility = View.GONE
        }
    }

    /**
     * Tints each of the TextView's start, top, end and bottom drawables that is present; SRC_IN
     * keeps each drawable's shape and alpha but replaces its colours with the given colour
     * resource.
     */
    private fun TextView.setDrawableColor(@ColorRes color: Int) {
        compoundDrawablesRelative.filterNotNull().forEach { drawable ->
            drawable.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * For each banner in the cached campaign data, loads its image by name into a fixed view:
     * RANGOLI_ACCOUNT and DIYA go into the two menu images and COUPON_HEADER into the coupon
     * strip. Unknown names are ignored, and null campaign data leaves the views unchanged.
     */
    private fun addCampaignUI(){
        val campaignData = miscellaneousApiManager.getCampaignDataPref(requireContext())
        campaignData?.let{
            it.eventBanners.forEach { banner->
                when(banner.name){
                    "RANGOLI_ACCOUNT" ->{
                        binding.profileMenuImg1.apply{
                            val request = ImageRequest.Builder(binding.profileMenuImg1.context)
                                .data(banner.img)
                                .target(this)
                                .build()
                            // enqueue starts an asynchronous load and returns at once; the image
                            // is set on this view when the request finishes.
                            Coil.imageLoader(this.context).enqueue(request)
                        }
                    }
                    "COUPON_HEADER" ->{
                        // The coupon header art and black text and icons are applied only when
                        // addCouponTag left the strip visible, so a hidden strip is not restyled.
                        if (binding.offerCouponLayout.isVisible){
                            binding.offerCouponIv.apply {
                                val request = ImageRequest.Builder(binding.offerCouponIv.context)
                                    .data(banner.img)
                                    .target(this)
                                    .build()
                                Coil.imageLoader(this.context).enqueue(request)
                            }
                            binding.offerCouponTv.apply {
                                setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                                setDrawableColor(R.color.black)
                            }
                        }
                    }
                   "DIYA" ->{
                       binding.profileMenuImg2.apply{
                           val request = ImageRequest.Builder(binding.profileMenuImg2.context)
                               .data(banner.img)
                               .target(this)
                               .build()
                           Coil.imageLoader(this.context).enqueue(request)
                       }
                   }
                }
            }
        }
    }

    /**
     * Builds three parallel lists per tab (labels, icons and type keys) that setupMenuAdapter
     * reads by the same index. The entries at one position in each list must describe the same
     * row, and all three lists must be the same length; a shorter icon or type list throws
     * IndexOutOfBoundsException.
     */
    private fun populateMenuData() {
        val userMenuObjectText = listOf(
            getString(R.string.my_vehicles),
            getString(R.string.my_bookings_full_word),
            getString(R.string.wallets),
            getString(R.string.buy_charger),
            getString(R.string.refer_and_earn),
            getString(R.string.contact_us),
            getString(R.string.language),
            getString(R.string.charger_diagnostics),
            getString(R.string.log_out)
        )
        val userMenuObjectIcons = listOf(
            R.drawable.ic_menu_my_vehicles,
            R.drawable.ic_menu_my_bookings,
            R.drawable.ic_menu_wallet,
            R.drawable.ic_menu_buy_charger,
            R.drawable.ic_menu_refer_earn,
            R.drawable.ic_menu_contact_us,
            R.drawable.ic_menu_language,
            R.drawable.ic_menu_my_chargers,
            R.drawable.ic_menu_logout
        )

        val hostMenuObjectText = listOf(
            getString(R.string.my_chargers),
            getString(R.string.bank_account),
            getString(R.string.settlements),
            getString(R.string.buy_charger),
            getString(R.string.refer_and_earn),
            getString(R.string.contact_us),
            getString(R.string.language),
            getString(R.string.charger_diagnostics),
            getString(R.string.log_out)
        )

        val hostMenuTypes =
            listOf(
                "MY_CHARGERS",
                "PAYMENTS",
                "SETTLEMENTS",
                "BUY_CHARGER",
                "REFER_EARN",
                "CONTACT_US",
                "LANGUAGES",
                "CHARGER_DIAGNOSTICS",
                "LOG_OUT"
            )
        val userMenuTypes =
            listOf(
                "MY_VEHICLES",
                "BOOKING",
                "WALLETS",
                "BUY_CHARGER",
                "REFER_EARN",
                "CONTACT_US",
                "LANGUAGES",
                "CHARGER_DIAGNOSTICS",
                "LOG_OUT"
            )

        val hostMenuObjectIcons = listOf(
            R.drawable.ic_menu_my_chargers,
            R.drawable.ic_menu_bank_accounts,
            R.drawable.ic_menu_settlements,
            R.drawable.ic_menu_buy_charger,
            R.drawable.ic_menu_refer_earn,
            R.drawable.ic_menu_contact_us,
            R.drawable.ic_menu_language,
            R.drawable.ic_menu_my_chargers,
            R.drawable.ic_menu_logout
        )
        // Each tab change rebuilds the menu; host also shows the plan container and hides the sync
        // card, while user hides the plan container. Stats come from the cached accountOverview,
        // so before the first successful fetch only the menu changes.
        binding.profileRg.setOnCheckedChangeListener { _, checkedId ->

            when (checkedId) {
                R.id.profile_host_rb -> {
                    setupMenuAdapter(
                        hostMenuObjectText,
                        hostMenuObjectIcons,
                        hostMenuTypes
                    )
                    binding.clHostingPlan.visibility = View.VISIBLE
                    showSyncBookingAlert(false)
                    accountOverview?.hostOverview?.let {
                        setHostStats(
                            hostOverview = it
                        )
                    }
                }

                R.id.profile_user_rb -> {
                    setupMenuAdapter(
                        userMenuObjectText,
                        userMenuObjectIcons,
                        userMenuTypes
                    )
                    binding.clHostingPlan.visibility = View.GONE
                    // A null syncPending leaves the sync card as it was, unlike the host branch,
                    // which always hides it.
                    accountOverview?.bookingSyncStatus?.syncPending?.let {
                        showSyncBookingAlert(
                            isSyncPending = it
                        )
                    }
                    accountOverview?.userOverview?.let {
                        setUserStats(
                            userOverview = it
                        )
                    }
                }

                else -> {
                    setupMenuAdapter(
                        userMenuObjectText,
                        userMenuObjectIcons,
                        userMenuTypes
                    )
                }
            }
        }

        // Draws the menu once for the current state, since the listener above fires only on later
        // changes.
        if (binding.profileRg.checkedRadioButtonId == R.id.profile_user_rb){
            setupMenuAdapter(
                userMenuObjectText,
                userMenuObjectIcons,
                userMenuTypes
            )
        }else{
            setupMenuAdapter(
                userMenuObjectText,
                userMenuObjectIcons,
                userMenuTypes
            )
        }
    }

    /**
     * Switches the overview card to driver stats and hides the host views. A duration of "week"
     * picks the weekly title, and any other value, including null, picks the monthly one. The link
     * under the card goes to booking history.
     */
    fun setUserStats(userOverview: AccountOverview.Data.UserOverview) {
        binding.userStatView.visibility = View.VISIBLE
        binding.hostStatView.visibility = View.GONE
        binding.wantToBeHostView.visibility = View.GONE
        binding.accountOverviewTitle.visibility = View.VISIBLE
        binding.redirectFromOverview.visibility = View.VISIBLE
        binding.accountOverviewTitle.text =
            if (userOverview.duration == "week") getString(R.string.your_weekly_overview) else getString(
                R.string.your_monthly_overview
            )
        binding.userBookingStat.text = "${userOverview.totalBookings}"
        binding.userAmountSpentStat.text =
            getString(R.string.rupee_amount, userOverview.totalAmount.toInt().toString())
        binding.userEnergyStat.text =
            "${userOverview.totalEnergyUtilized.toFloat().roundOffTillOnePlaces()} ${userOverview.energyUnit}"
        binding.redirectFromOverview.setOnClickListener {
            safeNavigateFromNavController(R.id.action_profileFragment_to_BookingHistoryFragment)

        }
    }

    /**
     * A host with at least one charger gets the stats card, a link to the chargers screen and the
     * plan banner. With zero chargers, the title and link are hidden and the become-a-host prompt
     * opens the product page instead.
     */
    fun setHostStats(hostOverview: AccountOverview.Data.HostOverview) {
        binding.userStatView.visibility = View.GONE
        binding.accountOverviewTitle.text =
            if (hostOverview.duration == "week") getString(R.string.your_weekly_overview) else getString(
                R.string.your_monthly_overview
            )
        // Example: totalChargers of 0 takes the else branch, so of the overview views only the
        // become-a-host prompt stays visible.
        if (hostOverview.totalChargers > 0) {
            binding.hostStatView.visibility = View.VISIBLE
            binding.accountOverviewTitle.visibility = View.VISIBLE
            binding.redirectFromOverview.visibility = View.VISIBLE

            binding.wantToBeHostView.visibility = View.GONE
            binding.hostBookingStat.text = "${hostOverview.totalBookings}"
            binding.hostRevenueStat.text =
                getString(R.string.rupee_amount, hostOverview.totalRevenue.toInt().toString())
            binding.hostEnergyStat.text =
                "${hostOverview.totalEnergyDispensed.toFloat().roundOffTillOnePlaces()} ${hostOverview.energyUnit}"
            binding.redirectFromOverview.setOnClickListener {
                safeNavigateFromNavController(R.id.action_profileFragment_to_myChargerFragment)
            }

            showHostCurrentPlanBanner()
        } else {
            binding.hostStatView.visibility = View.GONE
            binding.accountOverviewTitle.visibility = View.GONE
            binding.redirectFromOverview.visibility = View.GONE

            binding.wantToBeHostView.visibility = View.VISIBLE
            binding.wantToBeHostView.setOnClickListener {
                redirectToBuyCharger(
                    requireContext(),
                    "https://charging.example/all-products"
                )
            }
        }
    }

    /**
     * Fills profileMenuObjectList from the parallel lists, dropping rows by rule:
     * CHARGER_DIAGNOSTICS needs the stored user to hold the exact diagnose permission string, and
     * REFER_EARN is left out for enterprise users. For a non-enterprise user without that
     * permission, the nine user entries become eight rows; an enterprise user without it gets
     * seven.
     */
    private fun setupMenuAdapter(
        menuContent: List<String>,
        menuIcon: List<Int>,
        menuType: List<String>
    ) {
        val user = getUserFromPrefs(requireActivity())
        profileMenuObjectList.clear()
        for (i in menuContent.indices) {
            if (menuType[i]==MENU.CHARGER_DIAGNOSTICS.name) {
                // A null user or a null permissions list does not compare equal to true, so the
                // row is dropped.
                if (user?.permissions?.contains("app:com.valdevio.bolt.android:BOLT_DIAGNOSE") == true) {
                    profileMenuObjectList.add(
                        ProfileMenuObject(
                            menuType[i],
                            menuContent[i],
                            menuIcon[i],
                            isSelected = false
                        )
                    )

                }

            } else if (menuType[i] == MENU.BUY_CHARGER.name) {
                // Only BUY_CHARGER rows carry the subsidy flag, copied when the row is built.
                profileMenuObjectList.add(
                    ProfileMenuObject(
                        menuType[i],
                        menuContent[i],
                        menuIcon[i],
                        isSelected = false,
                        isLevacSubsidyAvailable = isLevacSubsidyAvailable
                    )
                )
            } else if (menuType[i] == MENU.REFER_EARN.name) {
                if (!isEnterpriseUser(requireContext())) {
                    profileMenuObjectList.add(
                        ProfileMenuObject(
                            menuType[i],
                            menuContent[i],
                            menuIcon[i],
                            isSelected = false
                        )
                    )
                }
            } else {
                profileMenuObjectList.add(
                    ProfileMenuObject(
                        menuType[i],
                        menuContent[i],
                        menuIcon[i],
                        isSelected = false
                    )
                )
            }
        }
        // A fresh adapter and click handler are installed on each rebuild; the handler switches on
        // the row's type string, and a type with no branch is ignored.
        profileMenuListAdapter = ProfileMenuListAdapter(profileMenuObjectList)
        binding.profileMenuRv.adapter = profileMenuListAdapter
        profileMenuListAdapter.onItemClick = { it ->
            when (it.type) {
                MENU.MY_CHARGERS.name -> {
                    safeNavigateFromNavController(R.id.action_profileFragment_to_myChargerFragment)
                }

                MENU.MY_VEHICLES.name -> {
                    safeNavigateFromNavController(R.id.action_profileFragment_to_MyVehicleList)
                }

                MENU.BOOKING.name -> {
                    safeNavigateFromNavController(R.id.action_profileFragment_to_BookingHistoryFragment)

                }

                MENU.SETTLEMENTS.name -> {
                    // Navigation to settlements is blocked only when a host overview is cached and
                    // shows no chargers; with no cached overview, the click navigates.
                    accountOverview?.hostOverview?.let { hostOverview ->
                        if (hostOverview.totalChargers > 0) {
                            safeNavigateFromNavController(R.id.action_profileFragment_to_settlementFragment)

                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.buy_and_setup_your_first_charger_to_start_earning),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    } ?: run {
                        safeNavigateFromNavController(R.id.action_profileFragment_to_settlementFragment)
                    }
                }

                MENU.PAYMENTS.name -> {
                    val bundle = bundleOf(
                        "addPaymentAccount" to false
                    )
                    // PAYMENTS opens an activity rather than a navigation destination, so the
                    // bundle travels as intent extras.
                    val intent = Intent(requireActivity(), MyPaymentAccounts::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }

                MENU.WALLETS.name -> {
                    val bundle = bundleOf(
                        "fromScreen" to "profileScreen"
                    )
                    safeNavigateFromNavController(R.id.action_profileFragment_to_userWalletFragment,
                        bundle)
                }

                MENU.BUY_CHARGER.name -> {
                    // Reads the fragment field at click time, so it reflects the value loaded in
                    // onCreateView.
                    if (isLevacSubsidyAvailable) {
                        safeNavigateFromNavController(R.id.action_profileFragment_to_BuyLevacChargerDetailsFragment)
                    } else {
                        redirectToBuyCharger(
                            requireContext(),
                            "https://charging.example/all-products"
                        )
                    }
                }

                MENU.REFER_EARN.name -> {
                    safeNavigateFromNavController(R.id.action_profileFragment_to_ReferEarnFragment)

                }

                MENU.CONTACT_US.name -> {
                    startActivity(
                        Intent(
                            requireActivity(),
                            CustomerSupportDetailsActivity::class.java
                        )
                    )
                }

                MENU.LANGUAGES.name -> {
                    safeNavigateFromNavController(R.id.action_profileFragment_to_LanguageSelectorFragment)

                }

                MENU.CHARGER_DIAGNOSTICS.name -> {
                    startActivity(
                        Intent(
                            requireActivity(),
                            ChargerDiagnosticsActivity::class.java
                        )
                    )
                }

                MENU.LOG_OUT.name -> {
                    safeNavigateFromNavController(R.id.action_profileFragment_to_logoutConfirmationBottomSheet)
                }
            }
        }
    }

    /**
     * Opens the URL in a Custom Tab tinted with app_color for the toolbar, secondary toolbar and
     * navigation bar in the light scheme. If no activity resolves the tab intent, it tries a plain
     * ACTION_VIEW intent and then falls back to a toast; any exception on the way shows the
     * error-opening toast.
     */
    private fun redirectToBuyCharger(context: Context, buyChargerUrl: String) {
        try {
            // Initialize CustomTabsIntent.Builder
            val builder = CustomTabsIntent.Builder()
            val customTabsColorSchemeParams = CustomTabColorSchemeParams.Builder()
                .setNavigationBarColor(ContextCompat.getColor(context, R.color.app_color))
                .setToolbarColor(ContextCompat.getColor(context, R.color.app_color))
                .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.app_color))
                .build()
            builder.setColorSchemeParams(
                CustomTabsIntent.COLOR_SCHEME_LIGHT,
                customTabsColorSchemeParams
            )

            // Build the CustomTabsIntent
            val customTabsIntent = builder.build()

            // Check if Custom Tabs are available
            customTabsIntent.intent.data = Uri.parse(buyChargerUrl)
            // The URL is set on the intent first, so resolveActivity is asked about an intent
            // carrying this link and matches apps that can view it.
            if (customTabsIntent.intent.resolveActivity(context.packageManager) != null) {
                // Launch Custom Tabs
                customTabsIntent.launchUrl(context, Uri.parse(buyChargerUrl))
            } else {
                // Fallback to default browser if Custom Tabs are not available
                val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(buyChargerUrl))
                if (fallbackIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(fallbackIntent)
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_browser_found_to_open_link),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.error_opening_link), Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Shows the stored user's name and one contact line; a null user leaves both views unchanged.
     * The name is the first name, then a space and the last name: "Ann" and "Lee" give "Ann Lee",
     * a last name alone gives " Lee" with its leading space, and no name shows "---".
     */
    private fun populateUserDetails() {
        val user = getUserFromPrefs(requireActivity())
        if (user != null) {
            var name = ""
            if (!user.firstName.isNullOrEmpty()) name += user.firstName
            if (!user.lastName.isNullOrEmpty()) name += " ${user.lastName}"

            // Enterprise users with an email show the email; otherwise the phone is shown if
            // present, and with neither the view keeps its earlier text.
            if (isEnterpriseUser(requireContext()) && user.email.isNullOrEmpty().not()) {
                binding.userPhoneOrEnterpriseEmailTv.text = user.email
            } else if (user.phone.isNullOrEmpty().not()) {
                binding.userPhoneOrEnterpriseEmailTv.text = user.phone
            }

            if (name.trim().isNotEmpty()) {
                binding.userNameTv.text = name
            } else {
                binding.userNameTv.text = "---"
            }
        }
    }

    /**
     * Runs on every return to the screen, so edited names and bookings that ended in the meantime
     * are reflected.
     */
    override fun onResume() {
        super.onResume()
        userApiManager.getSyncBookingStatus()
        populateUserDetails()

        val activeBookings = bookingManager.getActiveBookingsOffline(requireContext())

        // No stored bookings clears the flag; otherwise it is true only if at least one booking
        // still ends in the future. The observer in onViewCreated reacts to this value.
        if (activeBookings.isNullOrEmpty()) {
            sharedViewModel.activeBookingFlag.value = false
        } else {
            val ongoingBookings = getCurrentBookings(activeBookings)
            sharedViewModel.activeBookingFlag.value = ongoingBookings.isNotEmpty()
        }
    }

    /**
     * Keeps bookings whose bookingEnd, parsed as an ISO date-time, is later than now. A booking
     * ending an hour from now is kept, one that ended a minute ago is dropped, and an end exactly
     * equal to now is dropped too. Joda's parser throws IllegalArgumentException for text it
     * cannot parse, and this method does not catch it.
     */
    private fun getCurrentBookings(bookings: List<Booking>): ArrayList<Booking> {
        val currentBookings = arrayListOf<Booking>()

        for (booking in bookings) {
            val bookingEndTime: DateTime = ISODateTimeFormat.dateTimeParser()
                .parseDateTime(booking.bookingEnd)

            // DateTime() is the current moment, and the comparison is between instants, so the
            // time zone written in the parsed end does not change the result.
            if (DateTime().isBefore(bookingEndTime.toInstant())) {
                currentBookings.add(booking)
            }
        }

        return currentBookings
    }

    /**
     * Collects the sync status flow for as long as the view exists. An error hides the sync card,
     * and return@collect ends only that emission, so collection goes on. A success replaces
     * accountOverview and saves host details when present. Any state that reaches the end redraws
     * the stats for the checked tab from the cached overview.
     */
    private fun observeSyncBookingStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            userApiManager.syncBookingStatusFlow.collect {

                when (it) {
                    is AccountOverviewViewState.StatFetchError -> {
                        showSyncBookingAlert(false)
                        return@collect
                    }

                    is AccountOverviewViewState.StatFetchSuccess -> {
                        // Host details are saved only when both hostOverview and its hostDetails
                        // are non-null.
                        accountOverview = it.accountOverview
                        accountOverview?.let { account ->
                            account.hostOverview?.let { hostOverview ->
                                hostOverview.hostDetails?.let { hostDetails ->
                                    dataStoreManager.saveHostDetails(hostDetails)
                                }
                            }
                        }

                    }
                }

                // Same tab split as the radio listener: the user tab gets user stats and the sync
                // card, and the host tab gets host stats.
                if (binding.profileRg.checkedRadioButtonId == R.id.profile_user_rb) {
                    accountOverview?.userOverview?.let { userOverview ->
                        setUserStats(userOverview)
                    }
                    accountOverview?.bookingSyncStatus?.let { bookingSyncStatus ->
                        showSyncBookingAlert(bookingSyncStatus.syncPending)
                    }
                } else {
                    accountOverview?.hostOverview?.let { hostOverview ->
                        setHostStats(hostOverview)
                    }
                }

            }
        }
    }


    /**
     * Called from setHostStats for hosts with chargers; it shows the plan-name card when a plan is
     * cached and hides it otherwise. The click handler reads accountOverview again when tapped, so
     * it passes the plan from the latest overview. bundleOf throws IllegalArgumentException if
     * that plan's type is not one a Bundle can hold.
     */
    private fun showHostCurrentPlanBanner() {
        if (accountOverview?.hostOverview?.hostDetails?.plan != null) {
            binding.tvCurrentPlan.text = accountOverview?.hostOverview?.hostDetails?.plan?.name
            binding.hostFeesPlanCard.visibility = View.VISIBLE

            binding.clHostingPlan.setOnClickListener {
                val bundle = bundleOf(
                    "hostFeesPlan" to accountOverview?.hostOverview?.hostDetails?.plan
                )
                safeNavigateFromNavController(R.id.action_profileFragment_to_hostFeesPlanFragment,
                    bundle)
            }
        } else {
            binding.hostFeesPlanCard.visibility = View.GONE
        }
    }

    /**
     * The card shows only while the overview reports a pending sync; tapping it opens booking
     * history.
     */
    fun showSyncBookingAlert(isSyncPending: Boolean) {
        if (isSyncPending) {
            binding.syncBookingCard.visibility = View.VISIBLE
        } else {
            binding.syncBookingCard.visibility = View.GONE
        }
    }
    /**
     * Opens the link through a chooser with FLAG_ACTIVITY_NEW_TASK. The resolve check runs on the
     * inner VIEW intent, so a toast appears when no app can view the link, and any exception shows
     * the error toast.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val chooser = Intent.createChooser(intent, getString(R.string.open_pdf_with))
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(chooser)
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_app_found_to_open_pdf),
                    Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.error_opening_pdf), Toast.LENGTH_LONG).show()
        }
    }
}
