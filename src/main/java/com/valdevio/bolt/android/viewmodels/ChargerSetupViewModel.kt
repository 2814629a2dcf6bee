/*
 * Drives adding a new charger and editing an existing one, talking to the charger through
 * RegisterChargerManager when isChargerEditFlow is false and through BoltManager when it is true.
 * Callers set up state in order: initCharger loads the stored user and token and prepares the
 * charger, setUser builds boltUser, and addCallback registers the listeners. Only after that do
 * the remote and device calls report back. Results come in through manager callbacks. These update
 * the shared charger and refCharger objects and are then sent out as InitialisationViewState
 * values on chargerInitialisationViewStateFlow, or as fixed status strings on
 * certificateWriteStateDataState. onCleared removes the listeners and stops the connection-status
 * timer.
 */
package com.valdevio.bolt.android.viewmodels

import android.content.Context
import android.os.CountDownTimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltSdk
import com.selviLix.android.BoltUser
import com.selviLix.android.api.BoltOkHttpClientBuilder
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.ChargerRegisterMetaData
import com.selviLix.android.api.v3.data.ChargerRupeeCampaignCheckModel
import com.selviLix.android.api.v3.data.ReviewDetailsChargerResponseModel
import com.selviLix.android.api.v3.data.isBlazeCharger
import com.selviLix.android.data.User
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.managers.MiscellaneousApisManager
import com.selviLix.android.managers.RegisterChargerManager
import com.selviLix.android.utilities.ChargerCommunication
import com.selviLix.android.utilities.ChargerType
import com.selviLix.android.utilities.getBoltChargerCommunication
import com.selviLix.android.utilities.getBoltChargerType
import com.valdevio.bolt.android.charger.initialisation.ChargerInitialisationCommunicationFragment
import com.valdevio.bolt.android.charger.initialisation.ChargerUpdateStatesObserver
import com.valdevio.bolt.android.charger.initialisation.ChargerViewStatesObserver
import com.valdevio.bolt.android.charger.initialisation.viewstate.InitialisationViewState
import com.valdevio.bolt.android.data.DataState
import com.valdevio.bolt.android.host.payments.api.HostPaymentManager
import com.valdevio.bolt.android.host.payments.data.HostPaymentAccount
import com.valdevio.bolt.android.managers.SharedPrefDataStoreManager
import com.valdevio.bolt.android.utilities.SingleLiveEvent
import com.valdevio.bolt.android.utilities.getUserFromPrefs

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

import timber.log.Timber

@HiltViewModel
class ChargerSetupViewModel @Inject constructor(
    private val paymentApiManager: HostPaymentManager, private val sharedPrefDataStoreManager: SharedPrefDataStoreManager
) : ViewModel() {
    /**
     * Picks which SDK manager each connect, disconnect, reboot, status and firmware call goes to:
     * BoltManager when true, RegisterChargerManager when false.
     */
    var isChargerEditFlow: Boolean = false
    /**
     * Reading this before something assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var redirectTo: CHARGER_EDIT_REDIRECTION
    var saveChanges: Boolean = false
    /**
     * While true, the disconnect callbacks do not reconnect on their own. rebootCharger sets it,
     * and this class never sets it back to false.
     */
    var isRebootCalled: Boolean = false
    /**
     * Must be assigned before getRemoteData, which reads it.
     */
    lateinit var appToken: String
    lateinit var userToken: String
    var openLocationMap: Boolean = false
    /**
     * Filled by initCharger; the class reads only its id.
     */
    private lateinit var user: User
    /**
     * Stays null until setUser runs, and every call wrapped in boltUser?.let quietly does nothing
     * while it is null.
     */
    private var boltUser: BoltUser? = null
    /**
     * Holds the raw choice "BLE", "WIFI" or "SIM" from setChargerModelId. setModeAndModelId reads
     * it, so setChargerModelId must come first, or the read throws.
     */
    private lateinit var modelSelectedTemp: String
    var isCertificateRequired: Boolean = false
    /**
     * 150000 ms gives the connection-status timer a 150-second window before it reports the
     * charger offline.
     */
    private val TIMEOUT_DURATION: Long = 150000
    var wifiChargerConfiguringInProgress: Boolean = false

    private val registerChargerManager: RegisterChargerManager = BoltSdk.registerChargerManager
    private val miscellaneousApiManager: MiscellaneousApisManager = BoltSdk.miscellaneousApisManager
    private val boltManager: BoltManager = BoltSdk.boltManager

    var userHostPaymentAccounts: List<HostPaymentAccount> = arrayListOf()
    /**
     * The working copy that screens edit and that update and register calls send. Callbacks
     * replace it with the server's version.
     */
    var charger: BoltCharger = BoltCharger()
    /**
     * A deep snapshot of the last saved state, which resetData uses to roll back edits to charger.
     */
    var refCharger: BoltCharger = BoltCharger()
    /**
     * A SharedFlow with no replay, so a state emitted while nothing is collecting is lost.
     */
    val chargerInitialisationViewStateFlow = MutableSharedFlow<InitialisationViewState>()
    val openScannerScreenDataState = SingleLiveEvent<DataState<Boolean>>()
    /**
     * Carries fixed status codes such as DOWN_PROGRESS_1, DOWN_COMPLETE_3, SAVING_CREDENTIALS,
     * CHARGER_SAVED and CHARGER_OFFLINE, all wrapped in DataState.Success.
     */
    val certificateWriteStateDataState = SingleLiveEvent<DataState<String>>()
    val certificateWritingBackgroundLiveState = SingleLiveEvent<DataState<Boolean>>()
    /**
     * Set when onMetaDataAvailable delivers the result that getRemoteData asked for.
     */
    var registerMetadata: ChargerRegisterMetaData.Data? = null
    /**
     * Tells onChargerUpdated what extra device writes to make after the server accepts an edit. It
     * falls back to NORMAL once that handling has run.
     */
    var updateType: CHARGER_UPDATE_TYPES = CHARGER_UPDATE_TYPES.NORMAL
    /**
     * Goes up by one each time the 150-second status timer runs out without being cancelled.
     */
    var chargerConnectedCount = 0
    /**
     * Stays "NA" unless initCharger finds a stored user with an id. Payment-account requests send
     * it as it is.
     */
    var userId: String = "NA"

    var isRupeeCharger: Boolean = false

    /**
     * Both Wi-Fi values are lateinit and come from setWifiCredentials. They must be set before
     * writeWifiCredentials, or before a communication-mode update of a BOLT_LITE_WIFI or
     * BOLT_LITE_SIM charger, or reading them throws.
     */
    private lateinit var wifiCredSSIDName: String
    private lateinit var wifiCredPassword: String

    //-------------------------------------------------------------------------------------------------------------------

    enum class ERROR_CHARGER_UPDATES {
        /**
         * Its name is sent as the ChargerDataUpdateFailed message when an update is tried while
         * the device manager is not connected.
         */
        BOLT_MANAGER_NOT_CONNECTED
    }

    enum class USER_ACTION {
        GO_BACK, SWITCH_TAB, NONE
    }

    enum class Action {
        ADD_NEW_CHARGER, UPDATE_CHARGER
    }

    enum class CHARGER_EDIT_REDIRECTION {
        EDIT_COMMUNICATION_MODE, EDIT_OWNER_DETAILS, EDIT_CHARGER_DETAILS, EDIT_CHARGER_ADDRESS, EDIT_CHARGER_LOCATION
    }

    /**
     * Chooses the branch in boltManagerCallback.onChargerUpdated. NORMAL only sends the update
     * out, while the other two values also write settings to the device.
     */
    enum class CHARGER_UPDATE_TYPES {
        USAGE_TYPE_UPDATE, COMMUNICATION_MODE_UPDATE, NORMAL
    }

    //-------------------------------------------------------------------------------------------------------------------

    fun initCharger(boltCharger: BoltCharger?) {
        // runBlocking blocks the calling thread until the data store gives its first user value,
        // and the !! throws if that value is null.
        user = runBlocking { sharedPrefDataStoreManager.getUserFromDataStore().first() }!!
        user.id?.let {
            userId = it
        }
        // A missing token becomes an empty string rather than null.
        userToken = runBlocking { sharedPrefDataStoreManager.getUserTokenFromDataStore().first() }.orEmpty()

        // Each call starts another collector in viewModelScope, so calling initCharger twice makes
        // payment states be handled twice.
        observePaymentViewStates()

        if (boltCharger != null) {
            charger = boltCharger
            // The Gson JSON round trip makes refCharger a separate deep copy, so later edits to
            // charger's nested objects leave the snapshot unchanged.
            val oldCharger = BoltOkHttpClientBuilder.getGsonInstance().toJson(charger)
            refCharger = BoltOkHttpClientBuilder.getGsonInstance().fromJson(oldCharger, BoltCharger::class.java)
        } else {
            // No existing charger means the add-new flow, which starts from default field values.
            initialiseBoltChargerObject()
        }
    }

    fun resetData() {
        // The same JSON round trip is used so charger gets fresh objects and later edits cannot
        // reach back into refCharger. Calling it again therefore restores the same saved state.
        val oldCharger = BoltOkHttpClientBuilder.getGsonInstance().toJson(refCharger)
        charger = BoltOkHttpClientBuilder.getGsonInstance().fromJson(oldCharger, BoltCharger::class.java)
    }

    fun setUser(context: Context) {
        val user = getUserFromPrefs(context)
        // The user here comes from plain preferences, not the data store used in initCharger. The
        // !! throws if there is no stored user or the user has no id.
        boltUser = BoltUser.Builder(context, "YOUR_BOLT_APP_KEY", user?.id!!).build()
    }

    /**
     * Neither call returns data. The payment accounts arrive through paymentViewStateFlow and the
     * metadata arrives through registerCallback.onMetaDataAvailable.
     */
    fun getRemoteData(modelId: String) {
        paymentApiManager.getMyPaymentAccountList(userToken, userId)
        registerChargerManager.getRegisterChargerMetaData(appToken, userToken, modelId)
    }

    fun getPaymentAccounts() {
        paymentApiManager.getMyPaymentAccountList(userToken, userId)
    }

    /**
     * Collects until viewModelScope is cancelled when the view model is cleared, and hands each
     * payment state to PaymentViewStateCollector together with this view model.
     */
    private fun observePaymentViewStates() {
        viewModelScope.launch {
            paymentApiManager.paymentViewStateFlow.collect(PaymentViewStateCollector(this@ChargerSetupViewModel))
        }
    }

    /**
     * Suspends the caller's coroutine for as long as the observer's observe call runs.
     */
    suspend fun collectViewStates(fragment: ChargerInitialisationCommunicationFragment) {
        ChargerViewStatesObserver(fragment).observe()
    }

    suspend fun collectChargerUpdateStates(fragment: ChargerInitialisationCommunicationFragment) {
        ChargerUpdateStatesObserver(fragment).observe()
    }

    /**
     * The answer comes back through miscellaneousApisManagerCallback, which updates
     * isRupeeCharger.
     */
    fun isRupeeCampaignCharger(chargerId: String) {
        miscellaneousApiManager.isChargerFromRupeeCampaign(chargerId)
    }

    /**
     * Does nothing before setUser. A positive answer comes back through
     * registerCallback.onRegistrationStatusAvailable.
     */
    fun isChargerRegistered(chargerId: String) {
        boltUser?.let { user ->
            registerChargerManager.isChargerUIDAlreadyRegistered(user, chargerId)
        }
    }

    /**
     * Must run before any call whose result is delivered by callback, because without these
     * listeners the results never reach this class.
     */
    fun addCallback() {
        registerChargerManager.setCallBack(registerCallback)
        boltManager.setCallBack(boltManagerCallback)
        miscellaneousApiManager.addCallback(miscellaneousApisManagerCallback)

        registerChargerManager.setBoltLiteActivationCallBack(boltLiteActivationCallback)
        boltManager.setBoltLiteActivationCallback(boltLiteActivationBoltManagerCallback)
    }

    private val miscellaneousApisManagerCallback = object : MiscellaneousApisManager.Callback {
        override fun isChargerFromRupeeCampaign(isRupeeCampaign: ChargerRupeeCampaignCheckModel.ChargerRupeeCampaignCheckData) {
            // Answers for any charger id other than the current one are ignored, so a late reply
            // for an earlier id cannot change the flag.
            if (charger.charger?.chargerId == isRupeeCampaign.chargerId) {
                isRupeeCharger = isRupeeCampaign.isRupeeCharger.toBoolean()
            }
        }
    }

    private val registerCallback = object : RegisterChargerManager.Callback {
        // Only an already-registered answer is sent on; an unregistered result, and its message,
        // is dropped.
        override fun onRegistrationStatusAvailable(registered: Boolean, message: String) {
            if (registered) {
                viewModelScope.launch {
                    emitChargerExistStatus(message)
                }
            }
        }

        // Only saved here; readers pick it up from registerMetadata whenever they need it.
        override fun onMetaDataAvailable(metaData: ChargerRegisterMetaData.Data) {
            registerMetadata = metaData
        }

        override fun onConnectingToCharger() {}

        override fun onChargerConnected() {
            viewModelScope.launch {
                emitChargerConnected()
            }
        }

        // Unless a reboot was asked for, the link is re-established at once. The disconnected
        // state is still sent out either way.
        override fun onChargerDisconnected() {
            if (!isRebootCalled) {
                connectToCharger()
            }
            viewModelScope.launch {
                emitChargerDisconnected()
            }
        }

        override fun onActivationAttemptSuccessful() {}

        // Replaces the working copy with the server's registered charger; refCharger stays as it
        // was.
        override fun onChargerRegistered(boltCharger: BoltCharger) {
            charger = boltCharger

            RudderStackLogger.logAddNewChargerResult(charger.charger?.chargerId, null)
        }

        // Logs the activation and tells the UI, passing the id, which may be null.
        override fun onChargerRegisteredAndActivated(chargerId: String?) {
            RudderStackLogger.logChargerActivated(chargerId)

            viewModelScope.launch {
                chargerInitialisationViewStateFlow.emit(InitialisationViewState.BoltChargerActivated(chargerId))
            }
        }

        override fun onBoltLiteChargingDeviceActivated(chargerId: String?) {
            RudderStackLogger.logChargerActivated(chargerId)

            viewModelScope.launch {
                chargerInitialisationViewStateFlow.emit(InitialisationViewState.BoltLiteChargerActivated(chargerId))
            }
        }

        // Passes the manager's message to the UI as it is.
        override fun onChargerRegisterError(message: String) {
            viewModelScope.launch {
                chargerInitialisationViewStateFlow.emit(InitialisationViewState.ChargerRegisterError(message))
            }
        }

        override fun onError(message: String) {}
    }

    /**
     * Counts down 150000 ms and ticks every 1000 ms.
     */
    private val chargerStatusTimer = object : CountDownTimer(TIMEOUT_DURATION, 1000) {
        override fun onTick(millis: Long) {
            // Poll the charger's connection status every 5 seconds
            val time = TimeUnit.MILLISECONDS.toSeconds(millis) % TimeUnit.MINUTES.toSeconds(1)
            // Takes the remaining whole seconds modulo 5, so a status check runs on ticks where
            // that is 0. For example, 145000 ms gives 145 s, then 145 % 60 = 25, then 25 % 5 = 0,
            // so a check runs. Because 60 is a multiple of 5, the minute step does not change the
            // result.
            val timerStatus = (time % 5).toInt()
            if (timerStatus == 0) {
                checkChargerConnection()
            }
        }

        // Reached only if the charger never reports online in time, because
        // onBoltLiteChargerOnline cancels the timer.
        override fun onFinish() {
            chargerConnectedCount++
            certificateWriteStateDataState.postValue(DataState.Success("CHARGER_OFFLINE"))
        }
    }

    /**
     * Uses the manager that fits the current flow. It skips the check while there is no charger id
     * or no boltUser, and the status comes back through callbacks.
     */
    private fun checkChargerConnection() {
        if (isChargerEditFlow) {
            val chargerId = charger.charger?.chargerId
            if (chargerId != null) {
                boltUser?.let { user ->
                    boltManager.checkChargerConnectionStatus(user, chargerId)
                }
            }
        } else {
            val chargerId = charger.charger?.chargerId
            if (chargerId != null) {
                boltUser?.let { user ->
                    registerChargerManager.checkChargerConnectionStatus(user, chargerId)
                }
            }
        }
    }

    /**
     * Register-flow certificate and Wi-Fi progress. Each event is mapped to a fixed status code;
     * the progress value and the success flag are not passed on.
     */
    private val boltLiteActivationCallback = object : RegisterChargerManager.BoltLiteActivationCallback {
        override fun onDeviceCertificateWriteInProgress(progress: Float) {
            Timber.d("onDeviceCertificateWriteInProgress: Cert1")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_PROGRESS_1"))
        }

        override fun onDeviceCACertificateWriteInProgress(progress: Float) {
            Timber.d("onDeviceCACertificateWriteInProgress: Cert2")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_PROGRESS_2"))
        }

        override fun onPrivateKeyWriteInProgress(progress: Float) {
            Timber.d("onPrivateKeyWriteInProgress: Cert3")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_PROGRESS_3"))
        }

        override fun onDeviceCertWriteComplete(success: Boolean) {
            Timber.d("onDeviceCertWriteComplete: Cert1")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_COMPLETE_1"))
        }

        override fun onDeviceCACertWriteComplete(success: Boolean) {
            Timber.d("onDeviceCACertWriteComplete: Cert2")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_COMPLETE_2"))
        }

        override fun onPrivateKeyWriteComplete(success: Boolean) {
            Timber.d("onPrivateKeyWriteComplete: Cert3")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_COMPLETE_3"))
        }

        override fun onBoltLiteWifiCredentialsWriteInProgress() {
            Timber.d("onBoltLiteWifiCredentialsWriteInProgress: Saving Credentials")
            certificateWriteStateDataState.postValue(DataState.Success("SAVING_CREDENTIALS"))
        }

        // Starts the 150-second polling window whatever the success flag says. Later checks run
        // until the charger reports online or the timer ends.
        override fun onBoltLiteWifiCredentialsWriteComplete(success: Boolean) {
            checkConnectionStatusTimer()
        }

        // Stopping the timer first keeps it from later posting CHARGER_OFFLINE after the save has
        // succeeded.
        override fun onBoltLiteChargerOnline() {
            cancelConnectionStatusTimer()
            certificateWriteStateDataState.postValue(DataState.Success("CHARGER_SAVED"))
        }
    }

    /**
     * Edit-flow version of the same certificate mapping. It has no Wi-Fi credential events, and
     * going online also shuts BoltManager down.
     */
    private val boltLiteActivationBoltManagerCallback: BoltManager.BoltLiteActivationCallback = object : BoltManager.BoltLiteActivationCallback {
        override fun onDeviceCertificateWriteInProgress(progress: Float) {
            Timber.d("onDeviceCertificateWriteInProgress: Cert1")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_PROGRESS_1"))
        }

        override fun onDeviceCACertificateWriteInProgress(progress: Float) {
            Timber.d("onDeviceCACertificateWriteInProgress: Cert2")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_PROGRESS_2"))
        }

        override fun onPrivateKeyWriteInProgress(progress: Float) {
            Timber.d("onPrivateKeyWriteInProgress: Cert3")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_PROGRESS_3"))
        }

        override fun onDeviceCertWriteComplete(success: Boolean) {
            Timber.d("onDeviceCertWriteComplete: Cert1")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_COMPLETE_1"))
        }

        override fun onDeviceCACertWriteComplete(success: Boolean) {
            Timber.d("onDeviceCACertWriteComplete: Cert2")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_COMPLETE_2"))
        }

        override fun onPrivateKeyWriteComplete(success: Boolean) {
            Timber.d("onPrivateKeyWriteComplete: Cert3")
            certificateWriteStateDataState.postValue(DataState.Success("DOWN_COMPLETE_3"))
        }

        override fun onBoltLiteChargerOnline() {
            cancelConnectionStatusTimer()
            certificateWriteStateDataState.postValue(DataState.Success("CHARGER_SAVED"))

            // Called after CHARGER_SAVED is posted, so the UI gets the saved state before the
            // manager is torn down.
            boltManager.onDestroy()
        }
    }

    /**
     * Always drops any current link first, then reconnects through the manager for the current
     * flow. In edit mode nothing is done without a boltUser.
     */
    fun connectToCharger() {
        disconnectCharger()
        if (isChargerEditFlow) {
            boltUser?.let { boltManager.connectToCharger(it, charger) }
        } else {
            registerChargerManager.connectToDevice(true)
        }
    }

    /**
     * The two update methods check this before sending an edit, because the device writes that
     * follow need a live link.
     */
    fun isBoltBleManagerConnected(): Boolean {
        return if (isChargerEditFlow) {
            boltManager.isBoltManagerIsConnected()
        } else {
            registerChargerManager.isRegisterManagerIsConnected()
        }
    }

    fun disconnectCharger() {
        if (isChargerEditFlow) {
            boltManager.disconnectFromDevice()
        } else {
            registerChargerManager.disconnectFromDevice()
        }
    }

    /**
     * Nothing happens before setUser, even though onDestroy itself takes no user.
     */
    fun stopScanning() {
        if (boltUser != null) {
            boltManager.onDestroy()
        }
    }

    private val boltManagerCallback = object : BoltManager.Callback {

        // The charger id passed in is not used; only the connected state is sent out.
        override fun onChargerConnected(chargerId: String) {
            viewModelScope.launch {
                emitChargerConnected()
            }
        }

        override fun onChargerDisconnected() {
            if (!isRebootCalled) {
                connectToCharger()
            }
            viewModelScope.launch {
                emitChargerDisconnected()
            }
        }

        override fun onDeviceDisconnected() {
            viewModelScope.launch {
                emitDeviceDisconnected()
            }
        }

        // The server's version becomes both the working copy and, through a JSON round trip, the
        // new rollback snapshot. The device writes that follow depend on updateType.
        override fun onChargerUpdated(boltCharger: BoltCharger) {
            charger = boltCharger

            val oldCharger = BoltOkHttpClientBuilder.getGsonInstance().toJson(charger)
            refCharger = BoltOkHttpClientBuilder.getGsonInstance().fromJson(oldCharger, BoltCharger::class.java)
            when (updateType) {
                CHARGER_UPDATE_TYPES.NORMAL -> {
                    viewModelScope.launch {
                        emitChargerDataUpdated(boltCharger)
                    }
                }
                CHARGER_UPDATE_TYPES.USAGE_TYPE_UPDATE -> {
                    // Reset before writing, so a later update callback is treated as a plain data
                    // update.
                    updateType = CHARGER_UPDATE_TYPES.NORMAL
                    boltManager.writeUsageType(charger)
                    viewModelScope.launch {
                        emitChargerDataUpdated(boltCharger)
                    }
                }
                CHARGER_UPDATE_TYPES.COMMUNICATION_MODE_UPDATE -> {
                    // For example, LITE firmware with modelSelectedTemp "WIFI" gives modelId
                    // BOLT_LITE_WIFI, which takes the Wi-Fi branch below.
                    updateType = CHARGER_UPDATE_TYPES.NORMAL
                    when (charger.chargerType?.modelId) {
                        "BOLT_LITE_BLE" -> {
                            boltManager.writeUsageType(charger)
                            boltManager.writeCommunicationMode(charger)
                            // Rebooting sets isRebootCalled, so the disconnect that follows does
                            // not start an automatic reconnect.
                            rebootCharger()
                            viewModelScope.launch {
                                emitChargerDataUpdated(boltCharger)
                            }
                        }
                        "BOLT_LITE_WIFI" -> {
                            // Needs setWifiCredentials to have been called, because both values
                            // are lateinit.
                            boltManager.writeWifiCredentials(wifiCredSSIDName, wifiCredPassword)
                            boltManager.writeUsageType(charger)
                            boltManager.writeCommunicationMode(charger)
                            isCertificateRequired = boltManager.checkIfCertificatesRequired(charger)
                            // When certificates are needed, this branch sends only the
                            // certificate-started state. Later progress comes through
                            // boltLiteActivationBoltManagerCallback, and no data-updated state is
                            // sent here.
                            if (isCertificateRequired) {
                                viewModelScope.launch {
                                    emitCertificateStartedWriting()
                                }

                                // The !! operators throw if the updated charger has no charger id
                                // or no BLE MAC; nothing is fetched without a boltUser.
                                boltUser?.let { user ->
                                    boltManager.fetchCertificatesToWrite(
                                        user, boltCharger.charger?.chargerId!!, boltCharger.specification?.bleMac!!
                                    )
                                }
                            } else {
                                viewModelScope.launch {
                                    emitChargerDataUpdated(boltCharger)
                                }
                            }
                        }
                        "BOLT_LITE_SIM" -> {
                            // The SIM branch writes the stored Wi-Fi credentials too, then follows
                            // the same certificate check as the Wi-Fi branch.
                            boltManager.writeWifiCredentials(wifiCredSSIDName, wifiCredPassword)
                            boltManager.writeUsageType(charger)
                            boltManager.writeCommunicationMode(charger)
                            isCertificateRequired = boltManager.checkIfCertificatesRequired(charger)
                            if (isCertificateRequired) {
                                viewModelScope.launch {
                                    emitCertificateStartedWriting()
                                }

                                boltUser?.let { user ->
                                    boltManager.fetchCertificatesToWrite(
                                        user, boltCharger.charger?.chargerId!!, boltCharger.specification?.bleMac!!
                                    )
                                }
                            } else {
                                viewModelScope.launch {
                                    emitChargerDataUpdated(boltCharger)
                                }
                            }
                        }
                        else -> {
                            // Other model ids, such as the BOLT_16A models, get no device writes
                            // here.
                            viewModelScope.launch {
                                emitChargerDataUpdated(boltCharger)
                            }
                        }
                    }
                }
            }
        }

        // Covers server-side edit failures; the not-connected case is reported earlier by the
        // update methods themselves.
        override fun onChargerUpdateError(message: String) {
            viewModelScope.launch {
                chargerInitialisationViewStateFlow.emit(InitialisationViewState.ChargerDataUpdateFailed(message))
            }
        }

        override fun onChargerReviewTagsLoaded(reviewTags: List<ReviewDetailsChargerResponseModel>) {
            viewModelScope.launch {
                emitChargerReviewTagsLoaded(reviewTags)
            }
        }

        override fun onError(status: String) {}
    }

    /**
     * Sets the model ids from the stored selection before registering. That makes
     * setChargerModelId a precondition, and the outcome arrives through registerCallback.
     */
    fun initialiseCharger() {
        setModeAndModelId()
        boltUser?.let {
            registerChargerManager.registerCharger(it, charger)
        }
    }

    fun getChargerReviews(chargerId: String) {
        boltUser?.let {
            boltManager.getChargerReviews(chargerId, it)
        }
    }

    /**
     * For example, LITE firmware maps to BOLT_LITE_BLE and PRO firmware to BOLT_16A_LITE. It then
     * follows the same connected-check and update path as any communication change.
     */
    fun switchToBLE() {
        setChargerModelId("BLE")
        updateCommunicationCharger()
    }

    /**
     * The log takes the fields as they are, nulls included. The edit does nothing without a
     * boltUser, and its result comes back through boltManagerCallback.onChargerUpdated.
     */
    fun updateCharger() {
        RudderStackLogger.logEditCharger(
            charger.charger?.chargerId, charger.chargerType?.modelId, charger.charger?.primaryComm,
            charger.charger?.usageType, charger.paymentDetails?.tariffMode, charger.paymentDetails?.chargePerHour,
            charger.availability.toString(), charger.station?.location?.latitude, charger.station?.location?.longitude
        )

        boltUser?.let {
            boltManager.editChargerDetails(it, charger)
        }
    }

    fun updateChargerWithUsageType() {
        // When not connected, it reports BOLT_MANAGER_NOT_CONNECTED and leaves updateType
        // unchanged.
        if (!isBoltBleManagerConnected()) {
            viewModelScope.launch {
                chargerInitialisationViewStateFlow.emit(InitialisationViewState.ChargerDataUpdateFailed(ERROR_CHARGER_UPDATES.BOLT_MANAGER_NOT_CONNECTED.name))
            }
            return
        }
        // Set before the request so onChargerUpdated writes the usage type to the device.
        updateType = CHARGER_UPDATE_TYPES.USAGE_TYPE_UPDATE
        updateCharger()
    }

    fun updateCommunicationCharger() {
        if (!isBoltBleManagerConnected()) {
            viewModelScope.launch {
                chargerInitialisationViewStateFlow.emit(InitialisationViewState.ChargerDataUpdateFailed(ERROR_CHARGER_UPDATES.BOLT_MANAGER_NOT_CONNECTED.name))
            }
            return
        }
        // Model ids are applied to charger before the request so the server gets the new ones.
        setModeAndModelId()
        updateType = CHARGER_UPDATE_TYPES.COMMUNICATION_MODE_UPDATE
        updateCharger()
    }

    /**
     * Writes the stored credentials through the manager for the current flow, so both lateinit
     * values must already be set.
     */
    fun writeWifiCredentials() {
        if (isChargerEditFlow) {
            boltManager.writeWifiCredentials(wifiCredSSIDName, wifiCredPassword)
        } else {
            registerChargerManager.writeWifiCredentialsToCharger(wifiCredSSIDName, wifiCredPassword)
        }
    }

    fun setWifiCredentials(wifiName: String, wifiPassword: String) {
        wifiCredSSIDName = wifiName
        wifiCredPassword = wifiPassword
    }

    /**
     * The flag is set before the reboot so the disconnect callback it causes does not reconnect.
     */
    fun rebootCharger() {
        isRebootCalled = true
        if (isChargerEditFlow) {
            boltManager.rebootCharger()
        } else {
            registerChargerManager.rebootCharger()
        }
    }

    fun checkConnectionStatusTimer() {
        chargerStatusTimer.start()
    }

    private fun cancelConnectionStatusTimer() {
        chargerStatusTimer.cancel()
    }

    val isChargerBoltLite: Boolean
        get() {
            val type = chargerType
            return type == ChargerType.LITE
        }

    val isChargerBoltLevacLite: Boolean
        get() {
            val type = chargerType
            return type == ChargerType.LEVAC
        }

    /**
     * Firmware comes from the saved charger when editing and from the connected device when
     * registering. A null or empty version gives NONE.
     */
    val chargerType: ChargerType
        get() {
            val version = if (isChargerEditFlow) {
                charger.specification?.firmware
            } else {
                registerChargerManager.getChargerFirmwareVersion()
            }
            if (!version.isNullOrEmpty()) {
                return getBoltChargerType(version)
            }
            return ChargerType.NONE
        }

    fun isBleCharger(): Boolean {
        val commType = getChargerCommunication()
        return commType == ChargerCommunication.BLE
    }

    fun isBleWifiCharger(): Boolean {
        val commType = getChargerCommunication()
        return commType == ChargerCommunication.BLE_WIFI
    }

    /**
     * Reads firmware from the same source as chargerType; a null or empty version gives NONE.
     */
    fun getChargerCommunication(): ChargerCommunication {
        val version = if (isChargerEditFlow) {
            charger.specification?.firmware
        } else {
            registerChargerManager.getChargerFirmwareVersion()
        }
        if (!version.isNullOrEmpty()) {
            return getBoltChargerCommunication(version)
        }
        return ChargerCommunication.NONE
    }

    override fun onCleared() {
        // Removes the listeners that addCallback registered and stops the timer, so nothing calls
        // back into a view model that has been cleared.
        registerChargerManager.removeCallBack()
        registerChargerManager.removeBoltLiteActivationCallBack()
        boltManager.removeCallBack()
        miscellaneousApiManager.removeCallback(miscellaneousApisManagerCallback)
        cancelConnectionStatusTimer()
    }

    //-------------------------------------------------------------------------------------------------------------------

    private fun initialiseBoltChargerObject() {
        // apply changes the existing default object in place and then assigns that same object
        // back.
        charger = charger.apply {
            // Inside apply, this name means the BoltCharger's own charger property. The model id
            // comes from getModelIdBasedOnFirmwareVersion(null), which gives the default for the
            // current firmware, such as BOLT_LITE_BLE for LITE.
            charger = BoltCharger.Charger(
                chargerId = "",
                chargerName = "",
                modelId = getModelIdBasedOnFirmwareVersion(null),
                primaryComm = "",
                chargerStatus = "AVAILABLE",
                vehicleType = arrayListOf(
                    "TWO_WHEELER"
                ),
                usageType = "",
                rating = "1.0",
                attributes = BoltCharger.Charger.Attributes(false, false),
            )
            // Payment details
            paymentDetails = BoltCharger.PaymentDetails(
                acceptedPaymentModes = emptyList(),
                tariffMode = "",
                chargePerHour = 0f,
                currency = "INR",
            )
        }
    }

    //-------------------------------------------------------------------------------------------------------------------

    fun setChargerModelId(commMode: String) {
        // Only stored here. initialiseCharger and updateCommunicationCharger apply it through
        // setModeAndModelId.
        modelSelectedTemp = commMode
    }

    /**
     * Writes the same derived id into both model-id fields and keeps the raw choice as the mode.
     * If chargerType is null, the safe calls skip those two writes.
     */
    private fun setModeAndModelId() {
        charger.charger?.modelId = getModelIdBasedOnFirmwareVersion(modelSelectedTemp)
        charger.chargerType?.modelId = getModelIdBasedOnFirmwareVersion(modelSelectedTemp)
        charger.chargerType?.mode = modelSelectedTemp
    }

    /**
     * Maps firmware type and user choice to a model id. LITE with "SIM" gives BOLT_LITE_SIM, and
     * PRO with "WIFI" gives BOLT_16A_WIFI. Null or unknown choices fall back to the BLE variant,
     * LEVAC ignores the choice, and any other type gives BOLT_16A_LITE.
     */
    private fun getModelIdBasedOnFirmwareVersion(modelFromUser: String?): String {
        when (chargerType) {
            ChargerType.LITE -> {
                return when (modelFromUser) {
                    "BLE" -> {
                        "BOLT_LITE_BLE"
                    }
                    "WIFI" -> {
                        "BOLT_LITE_WIFI"
                    }
                    "SIM" -> {
                        "BOLT_LITE_SIM"
                    }
                    else -> {
                        "BOLT_LITE_BLE"
                    }
                }
            }
            ChargerType.PRO -> {
                return when (modelFromUser) {
                    "BLE" -> {
                        "BOLT_16A_LITE"
                    }
                    "WIFI" -> {
                        "BOLT_16A_WIFI"
                    }
                    "SIM" -> {
                        "BOLT_16A_SIM"
                    }
                    else -> {
                        "BOLT_16A_LITE"
                    }
                }
            }
            ChargerType.LEVAC -> {
                return "LEVAC_BLE_LEVEL_1"
            }
            else -> {
                return "BOLT_16A_LITE"
            }
        }
    }

    /**
     * Checks chargerType.modelId, whereas isChargerBLE and isChargerOCPP check charger.modelId, so
     * these can differ if the two fields disagree.
     */
    fun isBoltLiteModelId(): Boolean {
        if (charger.chargerType?.modelId == "BOLT_LITE_WIFI" ||
            charger.chargerType?.modelId == "BOLT_LITE_BLE" ||
            charger.chargerType?.modelId == "BOLT_LITE_SIM"
        ) {
            return true
        } else {
            return false
        }
    }

    fun isChargerBLE(): Boolean {
        return charger.charger?.modelId == "BOLT_16A_LITE"
    }

    fun isLEVACModelId(): Boolean {
        return charger.chargerType?.modelId == "LEVAC_BLE_LEVEL_1"
    }

    /**
     * True for the three OCPP model ids or for whatever isBlazeCharger accepts.
     */
    fun isChargerOCPP(): Boolean {
        return when {
            charger.charger?.modelId == "OCPP_LEVEL_1" -> true
            charger.charger?.modelId == "OCPP_LEVEL_2" -> true
            charger.charger?.modelId == "OCPP_LEVEL_3" -> true
            charger.isBlazeCharger() -> true
            else -> false
        }
    }

    enum class CHARGER_LEVEL { LEVEL_1, LEVEL_2, LEVEL_3 }
    /**
     * Only OCPP_LEVEL_2 and OCPP_LEVEL_3 map to higher levels; any other model id, null included,
     * counts as LEVEL_1.
     */
    fun getChargerLevel(): CHARGER_LEVEL {
        val modelId = charger.charger?.modelId
        return when {
            modelId == "OCPP_LEVEL_3" -> {
                CHARGER_LEVEL.LEVEL_3
            }
            modelId == "OCPP_LEVEL_2" -> {
                CHARGER_LEVEL.LEVEL_2
            }
            else -> {
                CHARGER_LEVEL.LEVEL_1
            }
        }
    }


}
