package com.valdevio.bolt.android.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargerVehicleModel
import com.selviLix.android.data.OtaConfigurationModel
import com.selviLix.android.data.User
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.managers.MiscellaneousApisManager
import com.github.razir.progressbutton.hideProgress
import com.valdevio.bolt.android.R
import com.valdevio.bolt.android.databinding.FragmentBookChargerBinding
import com.valdevio.bolt.android.login.data.isEnterpriseUser
import com.valdevio.bolt.android.ui.activities.BoltChargerOtaUpdateActivity
import com.valdevio.bolt.android.ui.extensions.getNavigationResult
import com.valdevio.bolt.android.ui.extensions.safeNavigateFromNavController
import com.valdevio.bolt.android.user.data.CompatibleVehicleModel
import com.valdevio.bolt.android.utilities.getUserFromPrefs
import com.valdevio.bolt.android.utilities.isNull
import com.valdevio.bolt.android.vehicle.data.VehicleListResponse
import com.valdevio.bolt.android.wallet.api.WalletManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class NewBookingDetailsSelectionFragment : BaseFragment(){

    private var bookChargerBinding: FragmentBookChargerBinding? = null
    private lateinit var boltCharger: BoltCharger
    @Inject
    lateinit var walletManager: WalletManager
    private val miscellaneousApiManager: MiscellaneousApisManager
    private val bookingManager: BookingManager
    private lateinit var user: User
    private lateinit var userToken: String
    private var isTemporarilyNavigatingAway = false
    private var bookButtonText: String? = null
    private lateinit var ocpiBookingStatusTimer: CountDownTimer
    private fun showOtaAlert(configuration: OtaConfigurationModel) {
        // Owners of the charger see the host texts, everyone else the user texts
        val otaValues = if (bookingManager.isOwner(boltCharger.charger?.chargerId!!)) {
            configuration.host
        } else {
            configuration.user
        }
        val otaConfirmationDialogBundle = bundleOf(
            "KEY_TITLE" to otaValues.title,
            "KEY_SUBTITLE" to otaValues.message,
            "KEY_BTN_POSITIVE" to getString(
                R.string.update_charger
            ),
            "KEY_BTN_NEGATIVE" to getString(R.string.skip),
            "KEY_ICON_URL" to otaValues.icon,
            "KEY_CURRENT_SCREEN" to "pre_booking",
            "KEY_CHARGER_ID" to boltCharger.charger?.chargerId
        )
        // The listener goes in before the dialog opens at the end of this method, so its answer is
        // caught. The result can arrive after the fragment is detached, and requireActivity()
        // would then throw, so isAdded is checked first.
        getNavigationResult(R.id.bookChargerFragment, "result") { newResult ->
            if (!isAdded) {
                return@getNavigationResult
            }
            if (newResult == "positive") {
                val otaUpdateActivityBundle = bundleOf(
                    "chargerId" to boltCharger.charger?.chargerId,
                    "ota_cancellation_msg" to otaValues.cancelMessage
                )
                val intent = Intent(requireActivity(), BoltChargerOtaUpdateActivity::class.java)
                intent.putExtras(otaUpdateActivityBundle)
                startActivity(intent)
            }
        }
        // This flag is set as soon as the alert is requested, not when the user answers.
        sharedViewModel.setWasOtaPopUpDisplayedOnce(true)
        safeNavigateFromNavController(
            R.id.action_bookChargerFragment_to_ota_confirmationDialog,
            otaConfirmationDialogBundle
        )
    }

    private fun callChargerOwner(contact: String?) {
        // A null contact does nothing and logs no event.
        contact?.let {
            RudderStackLogger.logCallChargerHost(
                boltCharger.charger?.chargerId,
                boltCharger.charger?.chargerStatus,
                null,
                "booking"
            )
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            intent.data = Uri.parse("tel:$contact")
            startActivity(intent)
        }
    }

    private fun filterVehicleList(
        list: List<VehicleListResponse.VehicleData>,
        type: String
    ): List<VehicleListResponse.VehicleData> {
        // Entries whose vehicle is null never match.
        return list.filter { it.vehicle?.type == type }
    }

    private fun arrayContains(
        array: List<CompatibleVehicleModel>,
        id: ChargerVehicleModel.ChargerVehicleModel
    ): Boolean {
        // Models match on _id alone; other fields are ignored.
        return array.any { it._id == id._id }
    }

    enum class Action {
        SETUP_WALLET, ADD_MONEY_AND_BOOK, BOOK_CHARGER
    }

    private fun showOCPIWaitingDialog() {
        safeNavigateFromNavController(R.id.action_bookChargerFragment_to_waitingForBookingDialog)
        getNavigationResult(R.id.bookChargerFragment, "result") { newResult ->
            Timber.d("yabayabNas showOCPIWaitingDialog getNavigationResult\nisAdded $isAdded")
            if (!isAdded) {
                return@getNavigationResult
            }
            Timber.d("yabayabNas showOCPIWaitingDialog getNavigationResult\nbinding.bookChargerButton.tag: ${binding.bookChargerButton.tag} \nbinding.bookChargerButton.isClickable: ${binding.bookChargerButton.isClickable}")
            if (newResult == "dismiss") {
                // Button state is changed on the UI thread, because the result callback's thread
                // is not guaranteed here.
                requireActivity().runOnUiThread {
                    binding.bookChargerButton.isClickable = true
                    binding.bookChargerButton.hideProgress(bookButtonText)
                    Timber.d("yabayabNas showOCPIWaitingDialog getNavigationResult\nbinding.bookChargerButton.tag: ${binding.bookChargerButton.tag} \nbinding.bookChargerButton.isClickable: ${binding.bookChargerButton.isClickable}")
                }
            }
        }
    }

    private fun isUserProfileDetailsComplete(): Boolean {
        return if (isEnterpriseUser(requireContext())) {
            !isEnterpriseUserDetailsNullOrEmpty()
        } else {
            !checkBoltUserDetailsNullOrEmpty()
        }
    }

    private fun checkBoltUserDetailsNullOrEmpty(): Boolean {
        // Throws if no user is stored in prefs.
        val userDetails =
            getUserFromPrefs(requireActivity())!!
        // True when phone or email is null or empty, or when isNull holds for firstName or
        // lastName.
        return !(!userDetails.phone.isNullOrEmpty()
                && !userDetails.email.isNullOrEmpty()
                && !userDetails.firstName.isNull()
                && !userDetails.lastName.isNull())
    }

    private fun isEnterpriseUserDetailsNullOrEmpty(): Boolean {
        val userDetails =
            getUserFromPrefs(requireActivity())!!
        // Blocks the calling thread until the data store emits its first phone number value.
        return !(runBlocking { dataStoreManager.enterpriseUserPhoneNumber.first() }.isNotEmpty()
                && !userDetails.email.isNullOrEmpty())
    }

    private fun getAvailableWalletAmount(): Float {
        return sharedViewModel.walletBalance
    }

    private fun getAmountToAddToWallet(payableAmount: Float): Float {
        // Rounds the shortfall up to whole units. For example, payable 120.4 with balance 50 gives
        // ceil(70.4) = 71. If the balance already covers the amount, the result is zero or
        // negative, e.g. 30 - 50 = -20.
        return ceil((payableAmount - getAvailableWalletAmount())).toFloat()
    }

    private fun addCampaignData() {
        // Only banners named DIYA_BOOKING_SCREEN are used. Several of them would each load into
        // the same view.
        miscellaneousApiManager.getCampaignDataPref(requireContext())?.eventBanners?.forEach {
            when (it.name) {
                "DIYA_BOOKING_SCREEN" -> {
                    val campaignBookingImg1 = binding.campaignBookingImg1
                    Coil.imageLoader(campaignBookingImg1.context).enqueue(
                        ImageRequest.Builder(campaignBookingImg1.context)
                            .data(it.img)
                            .target(campaignBookingImg1)
                            .build()
                    )
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        isTemporarilyNavigatingAway = false
        // This is false when chargerId or usageType is null, so the wallet is then fetched as for
        // a paid charger.
        val isFreeToUse = boltCharger.charger?.chargerId?.let { chargerId ->
            boltCharger.charger?.usageType?.let { usageType ->
                bookingManager.isChargerFreeToUse(chargerId, usageType)
            } == true
        } ?: false
        if (!isFreeToUse) {
            // Throws if the user has no id.
            walletManager.getWallet(userToken, user.id!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.bookChargerBinding = null
        // The timer is lateinit and may never have been created, so touching it unchecked would
        // throw.
        if (::ocpiBookingStatusTimer.isInitialized) {
            ocpiBookingStatusTimer.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared booking state survives only while this flag is set. onResume clears it, so any
        // destroy not preceded by setting it resets the view model.
        if (!isTemporarilyNavigatingAway) {
            Timber.d("Resetting values in onDestroy of NewBookingScreenFragment")
            sharedViewModel.resetToDefaults()
        }
    }

    enum class CouponButtonState {
        APPLY, REMOVE
    }

    enum class CouponRemoval {
        VEHICLE_TYPE,
        RESET_TIMER,
        VEHICLE_SELECTED,
        COUPON_DIALOG,
        BOOKING_DURATION,
        ADD_NEW_COUPON,
        INVALID_AMOUNT,
        ON_BACK_PRESS
    }
}
