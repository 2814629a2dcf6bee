/*
 * Each request method stores the caller's user, reads the user token from preferences and launches
 * its own coroutine on Dispatchers.IO against BoltRepositoryV3 (coupons go through
 * MainRepository). For callback results it then switches to Dispatchers.Main, often through small
 * task or notifier classes that are handed this manager. Charger search, booking and OCPI status
 * tracking share mutable fields: searchCharger fills chargerToBook, which getOcppConnectorStatus
 * and onScanResult then read; the booking calls set bookingInternal or bookingUid; and
 * cleanUpBookingVariables clears them between bookings. The MQTT subscription keeps one topic,
 * observer and job at a time. The price helpers are plain arithmetic on their arguments.
 */
package com.selviLix.android.managers

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.VALDEVIOService
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.request.BookOcpiChargerRequest
import com.selviLix.android.api.v3.data.AddFeedbackRequest
import com.selviLix.android.api.v3.data.AddFeedbackResponse
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.BookingLog
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.api.v3.data.FeedbackQuestionsByRating
import com.selviLix.android.api.v3.data.getOcpiChargerPrice
import com.selviLix.android.api.v3.data.getOcpiChargerStepSize
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.api.v3.data.isChargerPrivate
import com.selviLix.android.api.v3.data.isOCPICharger
import com.selviLix.android.api.v3.data.isOCPPCharger
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.data.Booking
import com.selviLix.android.data.BookChargerRequest
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.BookingInternal
import com.selviLix.android.data.Coupon
import com.selviLix.android.data.CurrentBookingEnergy
import com.selviLix.android.data.OcpiBookingResponse
import com.selviLix.android.data.UserActiveBookingViewState
import com.selviLix.android.data.UserBookingsViewState
import com.selviLix.android.data.coupon.CouponApplyResponse
import com.selviLix.android.data.coupon.toBookChargerCouponMetaData
import com.selviLix.android.exception.BoltException
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.OcpiChargerStatus
import com.selviLix.android.mq.ocpiChargerStatusTopic
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.repository.MainRepository
import com.selviLix.android.storage.database.bleFailedEvents.data.BleBookingFailedEventType
import com.selviLix.android.utilities.BUNDLE_KEY_API_TOKEN
import com.selviLix.android.utilities.BUNDLE_KEY_BOOKING
import com.selviLix.android.utilities.BUNDLE_KEY_CHARGER
import com.selviLix.android.utilities.getUserTokenFromPrefs
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import no.nordicsemi.android.support.v18.scanner.ScanResult
import timber.log.Timber

/**
 * Finds, books and follows chargers for the signed-in user. Results go to every registered
 * [Callback] on the main thread; booking lists and reports go out on the view-state flows.
 */
class BookingManager : BoltScanCallback {

    /**
     * Serves both the server calls and the data stored on the device: active bookings, the user's
     * own chargers and BLE booking ids.
     */
    internal val mainRepository = BoltRepositoryV3()
    /**
     * Only the coupon list is fetched through this repository.
     */
    private val couponRepository = MainRepository(VALDEVIOService.create())

    /**
     * Copy-on-write, so a callback may add or remove callbacks while the others are notified.
     */
    internal val callbacks = CopyOnWriteArrayList<Callback>()
    var currentCurrentBookingEnergyConsumptionCallback: CurrentBookingEnergyConsumptionCallback? = null

    /**
     * Almost every public call overwrites this with the latest user. isOwner and
     * insertBookingIdInDbIfBleBooking take their context from it; while it is null, isOwner
     * returns false and the insert does nothing.
     */
    internal var boltUser: BoltUser? = null
    /**
     * The charger from the last successful searchCharger. getOcppConnectorStatus and onScanResult
     * return early while it is null.
     */
    internal var chargerToBook: ChargersModel.ChargerData? = null
    /**
     * Set from the response of a postpaid booking.
     */
    internal var bookingInternal: BookingInternal? = null
    /**
     * Uid of the current OCPI booking, set by bookOcpiCharger and by
     * subscribeToUpdateChargerStatus; it forms part of the MQTT status topic.
     */
    internal var bookingUid: String? = null
    internal var shouldLaunchChargerMonitorScreen = false
    /**
     * Created on the first subscription and reused for later ones, even after unsubscribing.
     */
    internal var mqttConnector: MqttConnector? = null

    /**
     * At most one scanner at a time: it is replaced on each new discovery and dropped once the
     * searched charger is seen.
     */
    private var bleDiscoveryService: BleDiscoveryService? = null
    /**
     * The topic currently subscribed. The connection observer compares against it, so an observer
     * left from an earlier subscription does not subscribe its old topic again.
     */
    private var chargerStatusTopic: String? = null
    /**
     * Parent of the two collector coroutines; cancelling it stops both.
     */
    private var chargerStatusJob: Job? = null
    /**
     * Kept so that unsubscribing can detach it from the LiveData.
     */
    private var connectionStatusObserver: Observer<MqttConnector.CONNECTION_STATUS>? = null

    /**
     * No replay and no buffer: collect before asking, or the answer is dropped.
     */
    val userBookingViewStateFlow = MutableSharedFlow<UserBookingsViewState>()
    /**
     * Also unbuffered; only pollGetUsersActiveBookingsApiAfterPayment emits here.
     */
    val userActiveBookingListStateFlow = MutableSharedFlow<UserActiveBookingViewState>()

    fun addCallback(callback: Callback) {
        // Screens register the same callback before each request, so it is kept once.
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: Callback) {
        // CopyOnWriteArrayList removes by equals, so pass the same callback that was added.
        callbacks.remove(callback)
    }

    // region Search a charger
    /**
     * Looks the charger up on the server and reports whether it can be booked now: found, busy,
     * waiting for the gun (OCPP), found nearby over BLE, or a private charger of this user.
     */
    fun searchCharger(boltUser: BoltUser, chargerId: String) {
        // Stored before the token check, so later steps of the search use this user.
        this.boltUser = boltUser
        // With no user token stored, no request is made and every callback gets the no-login
        // message.
        val userToken = getUserTokenFromPrefs(boltUser.context) ?: run {
            callbacks.forEach { it.onError(boltUser.context.getString(R.string.no_user_login)) }
            return
        }
        // Each call makes a fresh scope that is not tied to any lifecycle, so the request keeps
        // running after the calling screen goes away.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val chargerData = mainRepository.getChargerById(boltUser, userToken, chargerId)
                // Saved before the switch to Main, so onChargerFetched and any later call can read
                // it.
                chargerToBook = chargerData
                withContext(Dispatchers.Main) {
                    onChargerFetched(boltUser, chargerData)
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    // Any exception from the lookup is reported as "charger details unavailable".
                    notifyChargerDetailsUnavailable(chargerId, boltUser)
                }
            }
        }
    }

    private fun onChargerFetched(boltUser: BoltUser, chargerData: ChargersModel.ChargerData) {
        // Mapped once, so the protocol checks below work on the SDK's charger model.
        val boltCharger = boltChargerNetworkMapper(chargerData)
        val chargerId = chargerData.charger.chargerId
        // The branches are tried in order. The protocol checks come before the busy-status check,
        // so an OCPI or OCPP charger is never reported busy from chargerStatus alone.
        when {
            // An OCPI charger needs no connector or BLE step before booking.
            boltCharger.isOCPICharger() -> notifyChargerFound()
            // For OCPP, the answer waits until the connector status is known.
            boltCharger.isOCPPCharger() -> getOcppConnectorStatus(boltUser)
            chargerData.charger.chargerStatus in BUSY_CHARGER_STATUSES ->
                SearchChargerBusyTask(chargerId, this, boltUser).execute()
            // A private charger counts as the user's only if it is in the stored list of own
            // chargers. Anyone else's private charger falls through to the BLE check and then to
            // the default branch.
            boltCharger.isChargerPrivate() && isOwner(chargerId) -> {
                callbacks.forEach { it.onBoltLitePrivateChargerFound(chargerId) }
                startBoltLitePrivateCharging(boltUser, boltCharger)
            }
            // A BLE charger is only offered once the phone sees it, see onScanResult.
            chargerData.isBoltBleCharger() -> startBleDiscovery(boltUser)
            else -> notifyChargerFoundSecond()
        }
    }

    /**
     * Asks the server for the first connector of the searched OCPP charger and tells the screen
     * what the driver has to do next.
     */
    fun getOcppConnectorStatus(boltUser: BoltUser) {
        this.boltUser = boltUser
        // With no searched charger, and likewise with no user token, this returns without calling
        // any callback.
        val charger = chargerToBook ?: return
        val chargerId = charger.charger.chargerId
        val userToken = getUserTokenFromPrefs(boltUser.context) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Takes the API token as its first argument, whereas getChargerById takes the
                // whole user.
                val ocppStatus = mainRepository.getOcppChargerStatus(boltUser.apiToken, userToken, chargerId)
                // Only the first connector is looked at. A null answer, an empty connector list or
                // a missing status all give null, which lands in the busy branch below.
                val connectorStatus = ocppStatus?.connectors?.firstOrNull()?.status
                withContext(Dispatchers.Main) {
                    onOcppConnectorStatus(chargerId, connectorStatus, boltUser)
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    notifyChargerDetailsUnavailable(chargerId, boltUser)
                }
            }
        }
    }

    private fun onOcppConnectorStatus(chargerId: String, status: String?, boltUser: BoltUser) {
        // Upper-cased, so "Available" and "AVAILABLE" both match the OCPP connector status names.
        // Any other value, including null, "CHARGING" and "RESERVED", is handled as busy.
        when (status?.uppercase()) {
            "AVAILABLE" -> callbacks.forEach { notifyConnectorAvailable(it, boltUser) }
            "PREPARING" -> ConnectorStatusNotifier(this).run()
            "FINISHING" -> SearchChargerReconnectTask(this, boltUser).execute()
            "FAULTED" -> reportFaultedConnector(chargerId, boltUser)
            "UNAVAILABLE" -> reportUnavailableConnector(chargerId, boltUser)
            "SUSPENDEDEV" -> notifyChargerSuspendedEv(this, chargerId, boltUser)
            "SUSPENDEDEVSE" -> notifyChargerSuspendedEvse(this, chargerId, boltUser)
            else -> SearchChargerBusyTask(chargerId, this, boltUser).execute()
        }
    }

    internal fun notifyListenersForFetchChargerError(chargerId: String, message: String) {
        callbacks.forEach { it.onFetchChargerError(chargerId, message) }
    }

    internal fun startBleDiscoveryService(boltUser: BoltUser) {
        // One scan at a time: a new search replaces the previous one.
        bleDiscoveryService?.stopScan()
        bleDiscoveryService?.cleanUp()
        // This manager is passed as the scan callback, so every result arrives in onScanResult.
        bleDiscoveryService = BleDiscoveryService(boltUser.context, this, boltUser, boltUser.apiToken).also {
            it.setCallback(object : BleDiscoveryService.Callback {
                override fun onError(message: String) {
                    // Scanner errors reach every registered callback as a plain message.
                    callbacks.forEach { callback -> callback.onError(message) }
                }
            })
            it.startScan()
        }
    }

    /**
     * Only an advertisement whose address equals the searched charger's bleMac, ignoring case,
     * counts. Results for other devices, or results that come after chargerToBook was cleared, are
     * dropped.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?) {
        val charger = chargerToBook ?: return
        val bleMac = charger.specification?.bleMac ?: return
        if (!bleMac.equals(result.device.address, ignoreCase = true)) return
        // The first advertisement of the searched charger ends the scan.
        bleDiscoveryService?.stopScan()
        bleDiscoveryService?.cleanUp()
        // Dropped after cleanup, so the next search starts with no scanner to stop.
        bleDiscoveryService = null
        val boltCharger = boltChargerNetworkMapper(charger)
        // The callbacks are notified from a Main coroutine, just like the server results.
        CoroutineScope(Dispatchers.Main).launch {
            callbacks.forEach {
                it.onChargerFound(
                    boltCharger,
                    "Charger ${charger.charger.chargerId} found ",
                    result.device.name,
                    result.rssi
                )
            }
        }
    }

    /**
     * Every ChargerData-to-BoltCharger conversion in this class goes through here.
     */
    internal fun boltChargerNetworkMapper(data: ChargersModel.ChargerData): BoltCharger =
        BoltSdk.boltManager.boltChargerNetworkMapper(data)
    // endregion

    // region Book a charger
    fun postPaidBooking(
        user: BoltUser,
        chargerId: String,
        connectorId: String,
        context: Context,
        charger: BoltCharger,
        durationInMinutes: Int,
        vehicleType: String?,
        vehicleMake: String?,
        vehicleModel: String?,
        totalBookingCost: Float,
        discountAmount: Float,
        couponData: CouponApplyResponse.CouponData?,
    ) {
        // Stored first, so the error task and the later steps see this user.
        this.boltUser = user
        // With no user token, the error task runs at once and no server call is made.
        val userToken = getUserTokenFromPrefs(context) ?: run {
            PostPaidBookingErrorTask(this).execute()
            return
        }
        // OCPP chargers are booked per connector, as "<chargerId>-<connectorId>".
        val bookedChargerId = if (charger.isOCPPCharger()) "$chargerId-$connectorId" else chargerId
        // bookingDuration is in hours, so 90 minutes gives 1.5. For charger C1, connector 2 on
        // OCPP, the body says "C1-2", while the call below still passes the plain chargerId.
        val request = BookChargerRequest(
            chargerId = bookedChargerId,
            bookingDuration = durationInMinutes / 60.0,
            vehicleType = vehicleType,
            vehicleModel = vehicleModel,
            vehicleCompany = vehicleMake,
            estimatedAmount = totalBookingCost,
            couponCode = couponData?.code,
            couponDiscount = discountAmount,
            couponMeta = couponData?.toBookChargerCouponMetaData(),
        )
        val stage = context.getString(R.string.cf_stage)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val bookingData = mainRepository.postpaidBooking(user, userToken, stage, chargerId, request)
                // Kept on the manager before the success task runs.
                bookingInternal = bookingData.booking
                withContext(Dispatchers.Main) {
                    PostPaidBookingSuccessTask(this@BookingManager, bookingData, user, context).execute()
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    PostPaidBookingErrorTask(this@BookingManager).execute()
                }
            }
        }
    }

    /**
     * Keeps the new booking among the active ones, remembers a BLE booking for its event logs and
     * opens the screen that controls the charger.
     */
    internal fun onBookingSuccessful(boltUser: BoltUser, bookingData: BookingData, context: Context) {
        // Stored map keyed by booking id. A missing map starts empty, and a booking already stored
        // under the same id is replaced.
        val activeBookings = mainRepository.getActiveBookingDataMap(context) ?: hashMapOf()
        activeBookings[bookingData.booking.id] = bookingData
        mainRepository.saveActiveBookingDataMap(context, activeBookings)
        insertBookingIdInDbIfBleBooking(bookingData)
        val boltCharger = boltChargerNetworkMapper(bookingData.chargerDetails)
        // OCPP and OCPI bookings open the general control screen; every other charger opens the
        // Lite public one.
        if (boltCharger.isOCPPCharger() || boltCharger.isOCPICharger()) {
            startChargerControlActivity(bookingData, boltUser.apiToken, context)
        } else {
            startLitePublicChargerControlActivity(bookingData, boltUser.apiToken, context)
        }
    }

    fun bookOcpiCharger(
        user: BoltUser,
        chargerId: String,
        additionalId: String,
        connectorId: String,
        durationInMinutes: Int,
        vehicleType: String?,
        vehicleMake: String?,
        vehicleModel: String?,
        totalBookingCost: Float,
        estimatedEnergyConsumption: Float,
        discountAmount: Float,
        couponData: CouponApplyResponse.CouponData?,
    ) {
        this.boltUser = user
        // With no user token, the OCPI error notifier runs at once and no server call is made.
        val userToken = getUserTokenFromPrefs(user.context) ?: run {
            OcpiBookingErrorNotifier(this).dispatch()
            return
        }
        // Unlike the postpaid request, the duration stays in minutes, and the coupon discount is
        // sent only when a coupon is applied; otherwise it is null.
        val request = BookOcpiChargerRequest(
            additionalId = additionalId,
            bookingDuration = durationInMinutes,
            vehicleType = vehicleType,
            vehicleModel = vehicleModel,
            vehicleCompany = vehicleMake,
            estimatedAmount = totalBookingCost,
            estimatedEnergyConsumption = estimatedEnergyConsumption,
            couponDiscount = couponData?.let { discountAmount },
        )
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepository.bookOcpiCharger(user.apiToken, userToken, chargerId, connectorId, request)
                // The uid later names the booking's MQTT status topic and is what getBookingStatus
                // looks for.
                bookingUid = response.uid
                withContext(Dispatchers.Main) {
                    OcpiBookingNotifier(this@BookingManager, response, user).dispatch()
                }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) {
                    OcpiBookingErrorNotifier(this@BookingManager).dispatch()
                }
            }
        }
    }

    /**
     * Follows an OCPI booking over MQTT: the session start and the energy delivered, for the
     * booking with [bookingUid] only.
     */
    fun subscribeToUpdateChargerStatus(
        lifecycleOwner: LifecycleOwner,
        chargerId: String,
        connectorId: String,
        bookingUid: String,
        bookingId: String,
        boltUser: BoltUser,
        chargerType: ChargerType,
        shouldLaunchChargerMonitorScreen: Boolean,
    ) {
        this.boltUser = boltUser
        this.bookingUid = bookingUid
        this.shouldLaunchChargerMonitorScreen = shouldLaunchChargerMonitorScreen
        // Any earlier subscription is torn down first, so at most one status topic, observer and
        // job are live.
        unsubscribeFromChargerStatusUpdate()

        // The topic is the OCPI status prefix plus the booking uid, so each booking has a topic of
        // its own.
        val (topic, subscriptionType) = when (chargerType) {
            ChargerType.OCPI -> ocpiChargerStatusTopic + bookingUid to MqttConnector.SUBSCRIPTION_TYPE.OCPI_CHARGER_STATUS
        }
        val connector = mqttConnector ?: MqttConnector(boltUser.context).also { mqttConnector = it }
        // Set before the observer is made, so the observer's comparison already sees this topic.
        chargerStatusTopic = topic
        // subscribe only connects while the client is offline, so it is repeated once connected.
        val observer = Observer<MqttConnector.CONNECTION_STATUS> { status ->
            if (status == MqttConnector.CONNECTION_STATUS.CONNECTED && chargerStatusTopic == topic) {
                connector.subscribe(topic, subscriptionType)
            }
        }
        connectionStatusObserver = observer
        // Bound to lifecycleOwner, so the observer is removed when the owner is destroyed.
        // LiveData hands over its current status as soon as the owner is active.
        connector.connectionStatusLiveData.observe(lifecycleOwner, observer)
        connector.subscribe(topic, subscriptionType)

        // Both collectors run as children of this job, in a scope not tied to lifecycleOwner, so
        // they stop only when the job is cancelled by unsubscribeFromChargerStatusUpdate.
        chargerStatusJob = CoroutineScope(Dispatchers.IO).launch {
            launch { ConnectionStatusCollector(this@BookingManager).observe() }
            launch { observeChargerInfo() }
        }
    }

    fun unsubscribeFromChargerStatusUpdate() {
        // Cancels the collectors first, then removes the observer, then the topic. Each step is
        // skipped when its field is null, so this can be called with nothing subscribed.
        chargerStatusJob?.cancel()
        chargerStatusJob = null
        connectionStatusObserver?.let { mqttConnector?.connectionStatusLiveData?.removeObserver(it) }
        connectionStatusObserver = null
        // Unsubscribes the topic but keeps the MqttConnector for the next subscription.
        chargerStatusTopic?.let { mqttConnector?.unsubscribe(it) }
        chargerStatusTopic = null
    }

    internal fun updateConsumption(
        consumption: OcpiChargerStatus.ChargerInfo.Consumption,
        chargerInfo: OcpiChargerStatus.ChargerInfo
    ) {
        EnergyConsumptionUpdater(this, consumption, chargerInfo).update()
    }

    /**
     * Looks for the booking among the user's active bookings; once it is there the session has
     * started.
     */
    fun getBookingStatus(boltUser: BoltUser, bookingUid: String, shouldLaunchChargerMonitorScreen: Boolean) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context)
        CoroutineScope(Dispatchers.IO).launch {
            BookingStatusLookup(userToken, this@BookingManager, boltUser, bookingUid, shouldLaunchChargerMonitorScreen).run()
        }
    }

    /**
     * ACTIVE and BOOKED both count; any other status, or null, does not.
     */
    internal fun isBookingActive(bookingStatus: String?) =
        bookingStatus == "ACTIVE" || bookingStatus == "BOOKED"

    /**
     * Leaves boltUser and any MQTT subscription as they are.
     */
    fun cleanUpBookingVariables() {
        chargerToBook = null
        bookingInternal = null
        bookingUid = null
        shouldLaunchChargerMonitorScreen = false
    }
    // endregion

    // region Coupons, invoices and feedback
    fun getAvailableCoupons(boltUser: BoltUser) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val coupons = couponRepository.getCoupons(boltUser.apiToken, userToken)
                // Copied into a MutableList because the callback takes one.
                withContext(Dispatchers.Main) { notifyCouponsAvailable(coupons.toMutableList()) }
            } catch (e: Exception) {
                Timber.e(e)
                withContext(Dispatchers.Main) { notifyCouponsError() }
            }
        }
    }

    fun getBookingInvoice(boltUser: BoltUser, bookingId: String) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context) ?: run {
            // With no user token, the failure is reported at once.
            notifyBookingInvoiceFailed()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val invoiceUrl = mainRepository.getBookingInvoice(boltUser.apiToken, userToken, bookingId)
                withContext(Dispatchers.Main) { notifyBookingInvoiceReceived(invoiceUrl) }
            } catch (e: Exception) {
                // Every exception gives the same failed callback and is not logged.
                withContext(Dispatchers.Main) { notifyBookingInvoiceFailed() }
            }
        }
    }

    fun getReviewQuestions(boltUser: BoltUser, rating: Int) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val questions = toFeedbackQuestions(mainRepository.getReviewQuestions(boltUser.apiToken, userToken, rating))
                withContext(Dispatchers.Main) { ReviewQuestionsSuccessTask(this@BookingManager, questions).execute() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { ReviewQuestionsErrorTask(this@BookingManager, boltUser).execute() }
            }
        }
    }

    /**
     * The questions come as a list, either bare or under "data".
     */
    private fun toFeedbackQuestions(json: JsonElement): List<FeedbackQuestionsByRating> {
        // {"data": [...]} yields the array and a bare [...] yields itself. An object without
        // "data" yields null, which Gson turns into null and this method into an empty list.
        val list = if (json.isJsonObject) json.asJsonObject.get("data") else json
        // The TypeToken keeps the element type, so Gson builds FeedbackQuestionsByRating objects
        // rather than maps.
        val type = object : TypeToken<List<FeedbackQuestionsByRating>>() {}.type
        return BoltOkHttpClientBuilder.getGsonInstance().fromJson<List<FeedbackQuestionsByRating>>(list, type) ?: emptyList()
    }

    fun addUserFeedback(boltUser: BoltUser, request: AddFeedbackRequest) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context)
        val stage = boltUser.context.getString(R.string.cf_stage)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = mainRepository.addUserFeedback(boltUser.apiToken, stage, userToken, request)
                withContext(Dispatchers.Main) { FeedbackAddedNotifier(this@BookingManager, response).dispatch() }
            } catch (e: BoltException) {
                // A BoltException is passed on as it is; any other exception is wrapped in one
                // that carries its message.
                withContext(Dispatchers.Main) { FeedbackErrorNotifier(this@BookingManager, e, boltUser).dispatch() }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FeedbackErrorNotifier(this@BookingManager, BoltException(e.message), boltUser).dispatch()
                }
            }
        }
    }
    // endregion

    // region User bookings
    fun getUsersBookings(boltUser: BoltUser, first: String, skip: String) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context)
        CoroutineScope(Dispatchers.IO).launch {
            // Every failure becomes Error, including a null token hitting userToken!! and a first
            // or skip value that is not a number.
            val state = try {
                val page = mainRepository.getUserBookings(boltUser.apiToken, userToken!!, first, skip, "ALL")
                    .bookingInternals.map { it.toBooking(boltChargerNetworkMapper(it.chargerDetails)) }
                // A full page may have more after it, so the total stays one past what is known
                // until a shorter page ends the list.
                val known = skip.toInt() + page.size
                // With first "10" and skip "20", a page of 10 rows gives a total of 31, so more
                // can be asked for; a page of 4 rows gives 24, the true end.
                UserBookingsViewState.UsersBookingsList(page, if (page.size < first.toInt()) known else known + 1)
            } catch (e: Exception) {
                UserBookingsViewState.Error
            }
            userBookingViewStateFlow.emit(state)
        }
    }

    fun getUsersBookingsAnalyticsReport(boltUser: BoltUser) {
        this.boltUser = boltUser
        val userToken = getUserTokenFromPrefs(boltUser.context)
        CoroutineScope(Dispatchers.IO).launch {
            val state = try {
                val report = mainRepository.getUserBookingsAnalytics(boltUser.apiToken, userToken!!)
                // A null report makes !! throw, which also ends in UserAnalyticsReportError.
                UserBookingsViewState.UserAnalyticsDataReceived(report.usersAnalyticsReport!!)
            } catch (e: Exception) {
                UserBookingsViewState.UserAnalyticsReportError
            }
            userBookingViewStateFlow.emit(state)
        }
    }

    /**
     * Emits the user's active bookings on [userBookingViewStateFlow].
     */
    fun getUserActiveBookings(userToken: String, apiToken: String) {
        // Takes both tokens directly and does not store a user, unlike the other requests.
        CoroutineScope(Dispatchers.IO).launch {
            val state = try {
                val activeBookings = mainRepository.getUserActiveBookings(apiToken, userToken)
                UserBookingsViewState.ActiveBookings(
                    activeBookings.map { it.toBooking(boltChargerNetworkMapper(it.chargerDetails)) }
                )
            } catch (e: Exception) {
                UserBookingsViewState.Error
            }
            userBookingViewStateFlow.emit(state)
        }
    }

    /**
     * A booking paid through the payment page is made by the server a little later, so the active
     * bookings are asked for again until one shows up, at most [ACTIVE_BOOKING_POLL_ATTEMPTS] times.
     */
    fun pollGetUsersActiveBookingsApiAfterPayment(userToken: String, apiToken: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // With 10 attempts and 3000 ms between them, polling gives up after 9 waits, about 27
            // seconds plus the time the requests take.
            repeat(ACTIVE_BOOKING_POLL_ATTEMPTS) { attempt ->
                try {
                    // Takes the first booking in the returned list; an empty list means another
                    // try.
                    val latestBooking = mainRepository.getUserActiveBookings(apiToken, userToken).firstOrNull()
                    if (latestBooking != null) {
                        userActiveBookingListStateFlow.emit(UserActiveBookingViewState.ActiveBooking(latestBooking))
                        return@launch
                    }
                } catch (e: Exception) {
                    // A failed request uses up an attempt, and polling goes on.
                    Timber.e(e)
                }
                // No wait follows the last attempt.
                if (attempt < ACTIVE_BOOKING_POLL_ATTEMPTS - 1) delay(ACTIVE_BOOKING_POLL_INTERVAL_MS)
            }
            // Reached only when no attempt found a booking.
            userActiveBookingListStateFlow.emit(UserActiveBookingViewState.Error)
        }
    }

    fun saveActiveBookingList(context: Context, bookings: List<Booking>) =
        mainRepository.saveActiveBookingList(context, bookings)

    fun clearActiveBookingList(context: Context) = mainRepository.clearActiveBookingList(context)

    fun getActiveBookingsOffline(context: Context): List<Booking>? = mainRepository.getActiveBookingsOffline(context)

    fun getCurrentEnergyObjectFromPrefs(context: Context): CurrentBookingEnergy? =
        mainRepository.getCurrentEnergyFromPrefs(context)

    /**
     * BLE bookings keep their charger events in the database until they are uploaded.
     */
    fun insertBookingIdInDbIfBleBooking(bookingData: BookingData) {
        // Nothing is stored until a boltUser is set, nor for a charger that is not a BLE charger.
        val context = boltUser?.context ?: return
        if (!bookingData.chargerDetails.isBoltBleCharger()) return
        CoroutineScope(Dispatchers.IO).launch {
            // Runs on IO without being awaited, so the caller moves on before the row is written.
            mainRepository.insertBleBookingIdInDb(
                context,
                BleBookingFailedEventType(
                    bookingId = bookingData.booking.id,
                    bookingEndTime = bookingData.booking.bookingEnd
                )
            )
        }
    }

    fun isOcppChargerBooking(charger: BoltCharger) = charger.isOCPPCharger()

    fun isOcpiChargerBooking(charger: BoltCharger) = charger.isOCPICharger()

    fun openActiveBooking(boltUser: BoltUser, bookingId: String, context: Context) {
        findActiveBooking(boltUser, bookingId, context) {
            startChargerControlActivity(it, boltUser.apiToken, context)
        }
    }

    fun openBoltLiteActiveBooking(boltUser: BoltUser, bookingId: String, context: Context) {
        findActiveBooking(boltUser, bookingId, context) {
            startLitePublicChargerControlActivity(it, boltUser.apiToken, context)
        }
    }

    /**
     * Takes the booking from the stored active bookings, or else from the server.
     */
    private fun findActiveBooking(boltUser: BoltUser, bookingId: String, context: Context, open: (BookingData) -> Unit) {
        this.boltUser = boltUser
        // A stored booking is opened at once on the calling thread, with no server call.
        mainRepository.getActiveBookingDataMap(context)?.get(bookingId)?.let {
            open(it)
            return
        }
        val userToken = getUserTokenFromPrefs(context)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Only active bookings are searched, so a booking that has ended is reported as an
                // error.
                val booking = mainRepository.getUserActiveBookings(boltUser.apiToken, userToken!!)
                    .firstOrNull { it.booking.id == bookingId }
                withContext(Dispatchers.Main) {
                    if (booking != null) open(booking)
                    else callbacks.forEach { it.onError(context.getString(R.string.unable_to_get_charger_details)) }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    callbacks.forEach { it.onError(context.getString(R.string.unable_to_get_charger_details)) }
                }
            }
        }
    }
    // endregion

    // region Charger screens
    /**
     * The charger screens are named, not referenced, so this manager does not depend on them.
     */
    internal fun startChargerControlActivity(bookingData: BookingData, apiToken: String, context: Context) {
        startSdkActivity(context, CHARGER_CONTROL_ACTIVITY, BUNDLE_KEY_BOOKING, BoltOkHttpClientBuilder.getGsonInstance().toJson(bookingData), apiToken)
    }

    private fun startLitePublicChargerControlActivity(bookingData: BookingData, apiToken: String, context: Context) {
        startSdkActivity(context, LITE_PUBLIC_CHARGER_CONTROL_ACTIVITY, BUNDLE_KEY_BOOKING, BoltOkHttpClientBuilder.getGsonInstance().toJson(bookingData), apiToken)
    }

    /**
     * Opens the screen that starts and stops charging on the user's own Bolt Lite charger.
     */
    fun startBoltLitePrivateCharging(boltUser: BoltUser, charger: BoltCharger) {
        this.boltUser = boltUser
        startSdkActivity(
            boltUser.context,
            BOLT_LITE_PRIVATE_CHARGER_CONTROL_ACTIVITY,
            BUNDLE_KEY_CHARGER,
            BoltOkHttpClientBuilder.getGsonInstance().toJson(charger),
            boltUser.apiToken
        )
    }

    /**
     * The object goes into one extra as Gson JSON and the API token into another.
     */
    private fun startSdkActivity(context: Context, activityName: String, objectKey: String, objectJson: String, apiToken: String) {
        val intent = Intent().apply {
            // Resolved by class name in the host app's package; if that activity is missing from
            // the merged manifest, startActivity throws ActivityNotFoundException.
            component = ComponentName(context.packageName, activityName)
            putExtra(objectKey, objectJson)
            putExtra(BUNDLE_KEY_API_TOKEN, apiToken)
            // Required when context is not an Activity, for example the application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
    // endregion

    // region Prices and fees
    /**
     * Platform fee for the energy a booking is expected to deliver: the fee is per kWh, and the
     * energy is the charging power (kW) over the booked time, e.g. 2.0 × 3.3 kW × 90 min = 9.9.
     */
    fun calculatePlatformFee(durationInMinutes: Int, chargingPowerInKw: Float, platformFeePerKwh: Float): Double =
        platformFeePerKwh.toDouble() * estimatedEnergyInKwh(durationInMinutes, chargingPowerInKw)

    /**
     * Estimated (cost, energy in kWh) of a booking: per hour on an hourly tariff, otherwise per
     * kWh at [costPerKwh].
     */
    fun getPostPaidEstimateAmount(
        boltCharger: BoltCharger,
        durationInMinutes: Int,
        chargingPowerInKw: Float,
        costPerKwh: Float
    ): Pair<Float, Float> {
        // Example: 3.3 kW for 90 minutes gives 4.95 kWh.
        val energy = estimatedEnergyInKwh(durationInMinutes, chargingPowerInKw).toFloat()
        val chargePerHour = boltCharger.paymentDetails?.chargePerHour
        // An hourly tariff without chargePerHour falls back to the per-kWh price. Example:
        // chargePerHour 40 for 90 minutes costs 40 × 90 / 60 = 60.
        val cost = if (boltCharger.paymentDetails?.tariffMode == "HOURLY" && chargePerHour != null) {
            chargePerHour * durationInMinutes / 60f
        } else {
            // Example: costPerKwh 12 × 4.95 kWh = 59.4.
            costPerKwh * energy
        }
        return cost to energy
    }

    /**
     * Estimated (cost, energy in kWh) of an OCPI booking at the connector's tariff. The tariff
     * bills energy in whole steps of its step size (Wh), so the energy is rounded up to a step.
     */
    fun calculateOcpiEstimatedBookingCost(
        connector: BoltCharger.Charger.Connector?,
        durationInMinutes: Int,
        chargingPowerInKw: Float
    ): Pair<Float, Float> {
        val energy = estimatedEnergyInKwh(durationInMinutes, chargingPowerInKw)
        // A missing connector or step size gives 0, which skips the rounding.
        val stepSizeInWh = connector?.getOcpiChargerStepSize() ?: 0f
        val billedEnergy = if (stepSizeInWh > 0f) {
            // Example: 4.95 kWh with a 1000 Wh step is 4950 / 1000 = 4.95, rounded up to 5, so 5
            // kWh is billed.
            ceil(energy * 1000 / stepSizeInWh) * stepSizeInWh / 1000
        } else {
            energy
        }
        // With no price, the cost is 0.
        val pricePerKwh = connector?.getOcpiChargerPrice() ?: 0f
        // The cost uses the billed energy, while the second value is the unrounded estimate.
        return (pricePerKwh * billedEnergy).toFloat() to energy.toFloat()
    }

    /**
     * (discount, amount to pay) for [amount] with the applied coupon: a RELATIVE coupon takes its
     * percentage, up to its cap when it has one; an ABSOLUTE coupon takes its amount. The amount
     * to pay never goes below zero.
     */
    fun calculatePriceWithDiscount(amount: Float, couponData: CouponApplyResponse.CouponData?): Pair<Float, Float> {
        val discount = when (couponData?.type) {
            "RELATIVE" -> {
                // Example: an amount of 500 at 10 % gives 50; with a cap of 30, the discount is 30
                // and 470 is paid.
                val percentage = amount * couponData.discount.amount / 100f
                // A cap of 0 or less means no cap.
                if (couponData.discount.cap > 0) minOf(percentage, couponData.discount.cap.toFloat()) else percentage
            }
            "ABSOLUTE" -> couponData.discount.amount.toFloat()
            else -> 0f
        }
        // An ABSOLUTE coupon of 200 on an amount of 150 gives a discount of 200 and 0 to pay; the
        // returned discount is not cut down to the amount.
        return discount to maxOf(amount - discount, 0f)
    }

    /**
     * Power times hours gives kWh; 0 minutes or 0 kW gives 0.
     */
    private fun estimatedEnergyInKwh(durationInMinutes: Int, chargingPowerInKw: Float): Double =
        chargingPowerInKw.toDouble() * durationInMinutes / 60.0

    /**
     * True for the user's own chargers, as stored when the host's chargers were last loaded.
     */
    fun isOwner(chargerId: String): Boolean {
        val context = boltUser?.context ?: return false
        // Reads the stored list on each call; a stored charger without an id never matches.
        return mainRepository.getMyBoltLiteFromPrefs(context).any { it.charger?.chargerId == chargerId }
    }

    /**
     * Nothing is charged on a charger with a free usage type, nor on the user's own charger.
     */
    fun isChargerFreeToUse(chargerId: String, usageType: String): Boolean =
        usageType !in PAID_USAGE_TYPES || isOwner(chargerId)
    // endregion

    interface CurrentBookingEnergyConsumptionCallback {
        fun onEnergyConsumptionUpdated(energyConsumed: String, unit: String)
    }

    /**
     * Every member has an empty default, so a screen overrides only the results it shows.
     */
    interface Callback {
        fun onError(message: String) {}
        fun onChargerFound(
            boltCharger: BoltCharger,
            message: String,
            chargerBleName: String?,
            chargerBleRssiStrength: Int?
        ) {
        }

        fun onBoltLitePrivateChargerFound(chargerId: String?) {}
        fun onFetchChargerError(chargerId: String?, message: String) {}
        fun onCheckOcppConnectorStatus(status: String, message: String) {}
        fun onBookingSuccessful(
            bookingId: String?,
            chargerType: String?,
            chargerId: String?,
            bookingDuration: Double?,
            paymentType: String?,
            cost: Float?,
            couponCode: String?,
            selectedConnector: String?,
        ) {
        }

        fun onOcpiBookingSuccessful(response: OcpiBookingResponse) {}
        fun onOcpiBookingSessionStarted() {}
        fun onBookingEnded(booking: Booking) {}
        fun onBookingInvoiceReceived(invoiceUrl: String) {}
        fun onBookingInvoiceFailed(message: String) {}
        fun onCouponsAvailable(coupons: MutableList<Coupon>) {}
        fun onFeedbackQuestionsAvailable(feedbackQuestions: List<FeedbackQuestionsByRating>) {}
        fun onFeedbackAdded(response: AddFeedbackResponse) {}
        fun onBookingLogsAvailable(bookingLogs: List<BookingLog>) {}
    }

    /**
     * OCPI is the only value, so the when in subscribeToUpdateChargerStatus needs no else branch.
     */
    enum class ChargerType {
        OCPI
    }

    companion object {
        /**
         * Charger statuses that make searchCharger report the charger as busy.
         */
        private val BUSY_CHARGER_STATUSES = setOf("BOOKED", "CHARGING", "STOPPED")
        /**
         * Every usage type outside this set counts as free in isChargerFreeToUse.
         */
        private val PAID_USAGE_TYPES = setOf("PUBLIC_PAID", "RESTRICTED_PAID", "PRIVATE_SHARABLE_PAID")
        private const val ACTIVE_BOOKING_POLL_ATTEMPTS = 10
        private const val ACTIVE_BOOKING_POLL_INTERVAL_MS = 3000L
        /**
         * Full class names, turned into intents by startSdkActivity.
         */
        private const val CHARGER_CONTROL_ACTIVITY = "com.selviLix.android.ui.activities.ChargerControlActivity"
        private const val LITE_PUBLIC_CHARGER_CONTROL_ACTIVITY =
            "com.selviLix.android.ui.activities.LitePublicChargerControlActivity"
        private const val BOLT_LITE_PRIVATE_CHARGER_CONTROL_ACTIVITY =
            "com.selviLix.android.ui.activities.BoltLitePrivateBookingChargerControlActivity"

        /**
         * Returns the SDK's shared instance rather than a new manager.
         */
        fun getInstance(): BookingManager = BoltSdk.bookingManager
    }
}
