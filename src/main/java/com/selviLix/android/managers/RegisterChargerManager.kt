/*
 * Coordinates adding a charger: it checks the server for an existing ID, scans over BLE for a
 * matching device, registers it through the repository and activates it over the BLE link,
 * reporting each stage to the Callback and BoltLiteActivationCallback listeners.
 * isChargerUIDAlreadyRegistered has to run first, because it stores boltUser and creates the
 * boltBleManager that registration, activation and the PCB checks read. After activation,
 * activationStatusListener picks the next step by model ID; the WiFi and SIM lite models go on to
 * fetch certificate URLs, download files and write them through boltLiteActivationStatusListener.
 * Network calls run in new IO coroutine scopes and switch to the main thread for UI-facing steps.
 */
package com.selviLix.android.managers

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mirivo.common.logging.RudderStackLogger
import com.mirivo.log.BoltLog
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.CertificatesForChargerResponse
import com.selviLix.android.api.v3.data.ChargerRegisterMetaData
import com.selviLix.android.api.v3.data.ChargersModel
import com.selviLix.android.api.v3.data.RemoteChargerStatusResponse
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.ActivationStatusListener
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltLiteActivationStatusListener
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.data.Product
import com.selviLix.android.eventbus.EventMessage
import com.selviLix.android.network.checkBluetoothStatus
import com.selviLix.android.repository.BoltRepositoryV3
import com.selviLix.android.utilities.Version
import com.google.gson.JsonObject
import java.io.FileOutputStream
import java.io.InputStream
import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import no.nordicsemi.android.support.v18.scanner.ScanResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * Acts as a LifecycleObserver so onDestroy runs on the owner's ON_DESTROY, as a BoltScanCallback
 * for scan hits and as a BleManagerCallback for connection and authentication events; one instance
 * keeps all flow state in the single-charger fields below, which each new flow overwrites.
 */
@Suppress("UNCHECKED_CAST")
class RegisterChargerManager : LifecycleObserver, BoltScanCallback, BleManagerCallback {

    /**
     * Used for the metadata, registration, certificate URL and remote status requests made below.
     */
    internal val mainRepository = BoltRepositoryV3()
    /**
     * Created in isChargerUIDAlreadyRegistered, or by fetchCertificatesToWrite if still null, with
     * this as its listener; while it is null or has no bluetoothDevice, most BLE methods here
     * return early, false or null.
     */
    private var boltBleManager: BoltBleManager? = null
    /**
     * Replaced by a fresh instance on every startBleDiscoveryService call; stopped by the timeout,
     * by a successful connect, by disconnectFromDevice, by rebootCharger and by onDestroy.
     */
    var bleDiscoveryService: BleDiscoveryService? = null
    var callback: Callback? = null
    var boltLiteActivationCallback : BoltLiteActivationCallback? = null
    var boltUser: BoltUser? = null
    /**
     * Server record of the charger being activated, set in checkFirmwareVersionAndActivate;
     * activationStatusListener and checkChargerTypeAndWriteCredentials read its modelId to choose
     * what happens next.
     */
    private var mRegisteredCharger: ChargersModel.ChargerData? = null
    /**
     * 150 * 1000 ms, i.e. 150 seconds, after which the scan is stopped and, if nothing matched,
     * unable_to_locate_charger is reported.
     */
    private val SCAN_TIMEOUT = 150 * 1000L
    /**
     * Exact advertised name length accepted in onScanResult; the name must also contain "BOLT_"
     * and must not be in rejectedDevices.
     */
    private val VALID_CHARGER_NAME_LENGTH = 17
    /**
     * Latch that lets only the first matching scan result start a connect; reset to false when a
     * scan starts, on disconnect, on authentication failure and when a charger reports activation
     * state 2.
     */
    internal var deviceFound: Boolean = false
    /**
     * Names added in onAuthenticationSuccessful when the charger reports activation state 2;
     * onScanResult skips them for the life of this instance.
     */
    private val rejectedDevices = HashSet<String>()
    /**
     * Main-looper handler created on first use and shared by the scan timeout and the reboot
     * delay, so onDestroy can clear both with a single call.
     */
    private var handler: Handler? = null
    /**
     * Product list loaded after the existence check; registerCharger loads it again if it is still
     * empty.
     */
    private var model: List<Product> = emptyList()
    val className = RegisterChargerManager::class.java.simpleName

    // Device Certificate, CA certificate, Private key URLs
    private var deviceCertUrl: String? = null
    /**
     * Filled by downloadCertificateFiles from the certificate response; that method starts only
     * the device certificate download, so this URL and privateKeyUrl are kept on the instance.
     */
    internal var rootCACertUrl: String? = null
    internal var privateKeyUrl: String? = null

    // Define an interface for callback methods
    interface Callback {
        /**
         * onError and onRegistrationStatusAvailable can be called straight from Dispatchers.IO
         * coroutines, so an implementation that touches views has to switch threads itself.
         */
        fun onError(message: String)
        fun onActivationAttemptSuccessful()
        fun onChargerConnected()
        fun onChargerDisconnected()
        fun onChargerRegisteredAndActivated(chargerId: String?)
        fun onConnectingToCharger()
        fun onBoltLiteChargingDeviceActivated(chargerId: String?)
        fun onChargerRegisterError(message: String)
        /**
         * The three methods with empty default bodies are optional for implementers; the others
         * must be overridden.
         */
        fun onChargerRegistered(boltCharger: BoltCharger){}
        fun onMetaDataAvailable(metaData: ChargerRegisterMetaData.Data){}
        fun onRegistrationStatusAvailable(registered: Boolean, message: String) {}
    }

    /**
     * Receives certificate write progress and results forwarded from
     * boltLiteActivationStatusListener; the percentage values are passed through unchanged.
     */
    interface BoltLiteActivationCallback{
        fun onDeviceCertificateWriteInProgress(percentage: Float)
        fun onDeviceCertWriteComplete(success: Boolean)
        fun onDeviceCACertificateWriteInProgress(percentage: Float)
        fun onDeviceCACertWriteComplete(success: Boolean)
        fun onPrivateKeyWriteInProgress(percentage: Float)
        fun onPrivateKeyWriteComplete(success: Boolean)
        /**
         * Raised by checkChargerTypeAndWriteCredentials after the private key write, and only when
         * the model ID is "BOLT_LITE_WIFI".
         */
        fun onBoltLiteWifiCredentialsWriteInProgress()
        fun onBoltLiteWifiCredentialsWriteComplete(success: Boolean)
        fun onBoltLiteChargerOnline(){}
    }

    // Method to set the callback
    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    // Function to remove the callback
    fun removeCallBack() {
        // Clearing the listener does not cancel coroutines that are already running; their later
        // callback?. calls simply become no-ops.
        this.callback = null
    }

    // Method to set the callback
    fun setBoltLiteActivationCallBack(callback: BoltLiteActivationCallback) {
        this.boltLiteActivationCallback = callback
    }

    // Function to remove the callback
    fun removeBoltLiteActivationCallBack() {
        this.boltLiteActivationCallback = null
    }

    /**
     * Entry point of the add flow: stores the user, creates a new BoltBleManager with this as its
     * listener, reads the saved user token, then on an IO coroutine asks the server whether
     * chargerId exists. If it does, status true with charger_uid_exists_error_message is reported
     * and the flow stops; otherwise status false with an empty message is reported, the product
     * list is loaded, and resumeBleDiscovery runs on the main thread.
     */
    fun isChargerUIDAlreadyRegistered(boltUser: BoltUser, chargerId: String) {
        this.boltUser = boltUser
        this.boltBleManager = BoltBleManager(boltUser.context, this)
        // The token comes from the private "userPrefs" store under "user_token_key"; without it
        // onError(no_user_login) is sent and nothing else runs, although boltUser and
        // boltBleManager have already been replaced.
        val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val token = sharedPrefs.getString("user_token_key", null)
        token ?: run {
            callback?.onError(boltUser.context.getString(R.string.no_user_login))
            return
        }

        // Launch a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // Call the function
            when {
                // doesChargerAlreadyExist uses runBlocking, so this IO thread waits here until the
                // server answers.
                doesChargerAlreadyExist(
                    chargerId, boltUser, token
                ) -> {
                    callback?.onRegistrationStatusAvailable(
                        true,
                        boltUser.context.getString(R.string.charger_uid_exists_error_message)
                    )
                    // cancel() marks this coroutine's job as cancelled and return@launch leaves
                    // the block, so neither model loading nor discovery runs for an existing ID.
                    cancel()
                    return@launch
                }

                else -> {
                    callback?.onRegistrationStatusAvailable(false, "")
                }
            }

            // Loaded on the IO thread before discovery starts, so registerCharger normally finds
            // model already filled.
            model = getChargerModels(boltUser, token)

            withContext(Dispatchers.Main) {
                // Update UI or trigger next steps here
                resumeBleDiscovery(boltUser)
            }
        }
    }

    // Function to connect to a device
    fun connectToDevice(activated: Boolean) {
        // Restarts discovery for the stored boltUser; when no user has been stored yet, nothing
        // happens.
        Timber.d("Connection_attempt connect to device")
        boltUser?.let { startBleDiscoveryService(it) }
    }

    /**
     * Returns the firmware version the BLE manager reports, but only while a device is set and
     * connected; otherwise null.
     */
    fun getChargerFirmwareVersion(): String? {
        if (boltBleManager?.bluetoothDevice != null) {
            if (boltBleManager?.isConnected == true) {
                return boltBleManager?.chargerFirmwareVersion
            }
        }
        return null
    }

    /**
     * Splits the PCB version on dots and compares the first field: "6.2.1" gives ["6","2","1"] and
     * true, "7.0" gives false, and an empty version gives [""], which fails the emptiness check
     * and returns false. No device or no connection also gives false.
     */
    fun isWiFiPcb(): Boolean {
        if (boltBleManager?.bluetoothDevice != null) {
            if (boltBleManager?.isConnected == true) {
                val pcbVersion = boltBleManager!!.chargerPcbVersion
                val pcbSeriesNumber = pcbVersion.split(".")
                Timber.d("pcbSeriesNumber: %s", pcbSeriesNumber)
                Timber.d("pcbVersion: %s", boltBleManager?.chargerPcbVersion)
                if (pcbSeriesNumber[0].isNotEmpty()) {
                    return pcbSeriesNumber[0] == "6"
                }
            }
        }
        return false
    }

    /**
     * Same split as isWiFiPcb, but true only when the first field is exactly "7", e.g. "7.1.0"; an
     * empty version gives [""], which simply fails the comparison.
     */
    fun isSimPcb(): Boolean {
        if (boltBleManager?.bluetoothDevice != null) {
            if (boltBleManager?.isConnected == true) {
                val pcbVersion = boltBleManager!!.chargerPcbVersion
                val pcbSeriesNumber = pcbVersion.split(".")
                Timber.d("pcbSeriesNumber: %s", pcbSeriesNumber)
                Timber.d("pcbVersion: %s", boltBleManager?.chargerPcbVersion)
                return pcbSeriesNumber[0] == "7"
            }
        }
        return false
    }

    // Function to fetch the metadata needed to register a charger
    fun getRegisterChargerMetaData(appToken: String, userToken: String, modelId: String) {
        // The result goes to onMetaDataAvailable; any exception becomes onError with its message,
        // which is the text "null" when the exception carries no message.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val chargerMetaData = mainRepository.registerChargerMetaData(appToken, userToken, modelId)
                callback?.onMetaDataAvailable(chargerMetaData)
            } catch (exception: Exception) {
                // failures while fetching metadata are reported to the caller
                callback?.onError(exception.message.toString())
                Timber.e(exception)
            }
        }
    }

    // Function to register charger
    fun registerCharger(boltUser: BoltUser, charger: BoltCharger) {
        // Needs a device already chosen by discovery; without one, or without a stored token, it
        // returns without any callback.
        if (boltBleManager?.bluetoothDevice == null)
            return

        val sharedPrefs = boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        val token = sharedPrefs.getString("user_token_key", null) ?: return
        // getChargerModels uses runBlocking, so reloading an empty list here blocks the calling
        // thread until the load finishes.
        if (model?.isEmpty() == true) {
            model = getChargerModels(boltUser, token)
        }

        // Builds the specification sent to the server: a fresh random key plus the connected
        // device's BLE address, name and firmware. It replaces any specification already on
        // charger.
        val specification = BoltCharger.Specification()
        val key = generateAesKey()
        specification.key = key
        val device = boltBleManager?.bluetoothDevice
        specification.bleMac = device?.address
        specification.bleName = device?.name
        specification.firmware = boltBleManager?.chargerFirmwareVersion
        charger.specification = specification

        // The cf_stage string resource is passed as the stage argument of the register request.
        val stage = boltUser.context.getString(R.string.cf_stage)
        // Launch a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Call the function
                var registeredCharger: ChargersModel.ChargerData? = null
                val charger1 =
                    mainRepository.registerCharger(
                        boltUser.apiToken, stage, token, charger
                    )
                registeredCharger = charger1
                // A null result counts as a failed registration:
                // onChargerRegisterError(failed_to_register_charger) is sent and activation never
                // starts.
                registeredCharger ?: run {
                    callback?.onChargerRegisterError(
                        boltUser.context.getString(R.string.failed_to_register_charger)
                    )
                    cancel()
                    return@launch
                }

                // The server record is mapped to a BoltCharger and handed to
                // notifyChargerRegistered on the main thread; activation starts only after that
                // block returns.
                val boltCharger = boltChargerNetworkMapper(registeredCharger)
                withContext(Dispatchers.Main) {
                    // Update UI or trigger next steps here
                    notifyChargerRegistered(boltCharger)
                }
                // Runs on this IO coroutine with the server's record, whose specification key and
                // firmware drive the activation path.
                activateCharger(registeredCharger)
            } catch (exception: Exception) {
                // Any exception from the register call, the mapping or the start of activation
                // ends up here as onChargerRegisterError with the exception message.
                callback?.onChargerRegisterError(exception.message.toString())
                Timber.e(exception)
                cancel()
            }
        }
    }

    /*
    * API to store boltLite wifi credentials in the charger
    * param-ssid - wifi SSID
    * param-password - wifi password
    */
    fun configureBoltLiteWifiCharger(ssid: String, password: String) {
        if (this.boltBleManager?.bluetoothDevice == null)
            return
        // Checks only that a device is set, not that it is connected, and hands the credentials
        // straight to the BLE manager.
        this.boltBleManager?.writeWifiCredentials(ssid, password)
    }

    /*
    * API to store boltLite sim credentials in the charger
    * param- apn- service provider apn
    */
    fun configureBoltLiteSimCharger(apn: String) {
        if (this.boltBleManager?.bluetoothDevice == null)
            return
        // Like the WiFi variant, it needs a device to be set and passes the APN to the BLE manager
        // as given.
        this.boltBleManager?.writeApnData(apn)
    }

    /**
     * Draws 16 random bytes from SecureRandom and encodes them as URL-safe Base64 without line
     * breaks; 16 bytes give 24 characters ending in "==". checkFirmwareVersionAndActivate decodes
     * with the same flags to get the 16 raw bytes back.
     */
    private fun generateAesKey(): String {
        val random = SecureRandom()
        val keyBytes = ByteArray(16) // For AES-128, use 24 for AES-192, or 32 for AES-256
        random.nextBytes(keyBytes)
        val encodedKey = Base64.encodeToString(keyBytes, Base64.NO_WRAP or Base64.URL_SAFE)
        return encodedKey
    }

    private fun activateCharger(registeredCharger: ChargersModel.ChargerData) {
        if (boltBleManager == null)
            // Skips activation entirely when no BLE manager exists; no callback reports that case.
            return
        /*
        * Verify Firmware Version: if >= 5.0.0 activate with extra params
        * else activate by default
        * */
        checkFirmwareVersionAndActivate(registeredCharger)
    }

    /**
     * Stores the record for the activation listener, then picks the activation call from the
     * firmware the server returned. Missing or empty firmware stops with onError. When
     * Version(firmware) compares at or above Version("5.0.0"), activateBoltLiteCharger is called
     * with key, ID, mode, usage type and button value; otherwise the plain activateCharger gets
     * only key and ID. Both paths report to activationStatusListener.
     */
    private fun checkFirmwareVersionAndActivate(registeredCharger: ChargersModel.ChargerData) {
        // Has to be set before activation starts, because activationStatusListener and the mode
        // helper read it.
        mRegisteredCharger = registeredCharger
        val firmwareVersionOfChargerToBeActivated = registeredCharger.specification?.firmware
        Timber.d(
            "firmwareVersionOfChargerToBeActivated: %s",
            firmwareVersionOfChargerToBeActivated
        )
        if (firmwareVersionOfChargerToBeActivated.isNullOrEmpty()) {
            callback?.onError("Unable to fetch firmware version")
            return
        }
        // if charger version >= 5.0.0
        val chargerFirmwareVersion = Version(firmwareVersionOfChargerToBeActivated)
        val lowestFirmwareVersion = Version("5.0.0")
        if (chargerFirmwareVersion >= lowestFirmwareVersion) {
            // Decodes the key the server sent back with the same flags generateAesKey used, giving
            // the raw key bytes.
            val aesKey = Base64.decode(registeredCharger.specification?.key!!, Base64.NO_WRAP or Base64.URL_SAFE)
            // The mode comes from the record's chargerType: "WIFI" gives 2, "SIM" gives 3, and
            // anything else or null gives 1.
            val chargerCommunicationMode = getChargerCommunicationMode(mRegisteredCharger?.chargerType?.mode)
            val chargerUsageType = getChargerUsageType(mRegisteredCharger)
            val softButtonOperationValue = getSoftButtonOperationValue(mRegisteredCharger)
            val chargerID = getChargerIdToBeSetInTheCharger(registeredCharger.charger.chargerId)
            boltBleManager?.activateBoltLiteCharger(
                aesKey,
                chargerID,
                chargerCommunicationMode,
                chargerUsageType,
                softButtonOperationValue,
                activationStatusListener
            )
        } else {
            val aesKey = Base64.decode(registeredCharger.specification?.key!!, Base64.NO_WRAP or Base64.URL_SAFE)
            val chargerID = getChargerIdToBeSetInTheCharger(registeredCharger.charger.chargerId)
            boltBleManager?.activateCharger(
                aesKey,
                chargerID,
                activationStatusListener
            )
        }
    }

    // Maps the communication mode to the value written to the charger on activation.
    private fun getChargerCommunicationMode(chargerCommMode: String?) : Int {

        // Starts at 1 and changes only when mRegisteredCharger is set and the string is exactly
        // "WIFI" (2) or "SIM" (3); the match is case-sensitive, so "wifi" stays 1.
        var communicationProtocol = 1
        if(mRegisteredCharger != null && chargerCommMode != null){
            when(chargerCommMode){
                "WIFI" -> communicationProtocol = 2
                "SIM" -> communicationProtocol = 3
            }
        }
        return communicationProtocol
    }

    // Prefixes "000" to charger IDs of the form L[1-3] followed by 8 characters.
    private fun getChargerIdToBeSetInTheCharger(registeredChargerId: String): String {

        // Example: "L2AB12-345" matches (an L, a digit from 1 to 3, then eight letters, digits or
        // hyphens) and becomes "000L2AB12-345"; "L4AB12-345" or a nine-character tail is returned
        // unchanged.
        var formattedChargerId = registeredChargerId
        val codeRegex = "^L[1-3][a-zA-Z0-9\\-]{8}$".toRegex()
        if (codeRegex.matches(registeredChargerId)) {
            formattedChargerId = "000" + registeredChargerId
        }
        return formattedChargerId
    }

    /**
     * Reads the mode from the record it is given instead of taking a separate string; "WIFI" gives
     * 2, "SIM" gives 3, and a null record, a null mode or any other value gives 1.
     */
    private fun getChargerCommunicationMode(mRegisteredCharger: ChargersModel.ChargerData?) : Int {

        var communicationProtocol = 1
        if(mRegisteredCharger != null){
            mRegisteredCharger.chargerType?.mode?.let {
                when(it){
                    "WIFI" -> communicationProtocol = 2
                    "SIM" -> communicationProtocol = 3
                }
            }
        }
        return communicationProtocol
    }

    /**
     * Returns 1 only for "PRIVATE" and "PRIVATE_AUTHENTICATED"; a null record, any public or
     * sharable type, or an unknown value gives 2.
     */
    private fun getChargerUsageType(mRegisteredCharger: ChargersModel.ChargerData?): Int {
        if (mRegisteredCharger == null ||
            mRegisteredCharger.charger.usageType == "PUBLIC_FREE" ||
            mRegisteredCharger.charger.usageType == "PUBLIC_PAID" ||
            mRegisteredCharger.charger.usageType == "PUBLIC" ||
            mRegisteredCharger.charger.usageType == "PRIVATE_SHARABLE_FREE" ||
            mRegisteredCharger.charger.usageType == "PRIVATE_SHARABLE_PAID")
            return 2

        else if (mRegisteredCharger.charger.usageType == "PRIVATE" ||
            mRegisteredCharger.charger.usageType == "PRIVATE_AUTHENTICATED")
            return 1

        return 2
    }

    /*On/Off pin operation behavior
      1-Backend to Charger
      2-Hardware Controlled
      3-Backend and Hardware Controlled (Default)*/

    private fun getSoftButtonOperationValue(mRegisteredCharger: ChargersModel.ChargerData?): Int {
        // "PRIVATE" gives 1 and "PRIVATE_AUTHENTICATED" gives 2; any other usage type, or a null
        // record, falls through to 3.
        if (mRegisteredCharger != null) {

            when(mRegisteredCharger.charger.usageType){
                "PRIVATE" -> return 1
                "PRIVATE_AUTHENTICATED" -> return 2
            }
        }
        return 3
    }

    /**
     * Asks the server for the three certificate URLs of a newly activated charger and starts the
     * downloads when all of them are present. A null response or any empty URL gives
     * onError(unable_to_fetch_all_certificates). When no device is set or no token is stored,
     * nothing happens.
     */
    private fun fetchCertificatesToWrite(
        boltUser: BoltUser,
        chargerId: String,
        chargerMacId: String,
    ) {
        if (this.boltBleManager == null)
            this.boltBleManager = BoltBleManager(boltUser.context, this)
        if (boltBleManager?.bluetoothDevice == null)
            return

        val sharedPrefs =
            boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        sharedPrefs.getString("user_token_key", null)?.let { token ->
            val requestBodyJson = JsonObject()
            requestBodyJson.addProperty("deviceId", chargerId)
            var macAddr = ""
            // Colons are removed from the MAC, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF"
            // before it goes into the body as deviceMACAddr.
            chargerMacId.split(":").forEach {
                macAddr = macAddr.plus(it)
            }
            requestBodyJson.addProperty("deviceMACAddr", macAddr)
            // The body is the JSON object's text sent as application/json, e.g.
            // {"deviceId":"...","deviceMACAddr":"AABBCCDDEEFF"}.
            val requestBody: RequestBody = requestBodyJson.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

            // Launch a coroutine
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Call the function
                    val certificatesForBoltLiteData =
                        mainRepository.fetchChargerCertificates(
                            boltUser.apiToken,
                            token,
                            requestBody
                        )
                    // CAcertf, deviceCertf and pvtKey must all be non-empty; one empty field stops
                    // the whole step before any download.
                    certificatesForBoltLiteData?.let { data ->
                        if (data.CAcertf.isNullOrEmpty() || data.deviceCertf.isNullOrEmpty()
                            || data.pvtKey.isNullOrEmpty()
                        ) {
                            callback?.onError(
                                boltUser.context.getString(R.string.unable_to_fetch_all_certificates)
                            )
                            cancel()
                            return@launch
                        } else {
                            downloadCertificateFiles(data)
                            return@launch
                        }
                    } ?: run {
                        callback?.onError(boltUser.context.getString(R.string.unable_to_fetch_all_certificates))
                        cancel()
                        return@launch
                    }
                } catch (exception: Exception) {
                    callback?.onError(exception.message.toString())
                    Timber.e(exception)
                    cancel()
                }
            }
        }
    }

    /**
     * Makes one request for the charger's remote status. Only "AVAILABLE" triggers
     * notifyBoltLiteChargerOnline on the main thread, and other statuses produce no callback.
     * Errors are logged with the charger ID and sent to onError. Without a stored token no request
     * is made.
     */
    fun checkChargerConnectionStatus(boltUser: BoltUser, chargerId: String) {
        val sharedPrefs =
            boltUser.context.getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
        sharedPrefs.getString("user_token_key", null)?.let { token ->
            // Launch a coroutine
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Call the function
                    val chargerData: RemoteChargerStatusResponse.ChargerData? = mainRepository.getRemoteChargerStatus(
                        boltUser.apiToken,
                        token,
                        chargerId
                    )

                    chargerData?.let { data ->
                        if (data.chargerStatus == "AVAILABLE") {
                            withContext(Dispatchers.Main) {
                                // Update UI or trigger next steps here
                                notifyBoltLiteChargerOnline()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    RudderStackLogger.logChargerStatusFailure(chargerId, exception.message)
                    callback?.onError(exception.message.toString())
                    Timber.e(exception)
                    cancel()
                }
            }
        }
    }

    /**
     * Keeps all three URLs on the instance, then starts only the device certificate download,
     * saved as deviceCert.cert.
     */
    private fun downloadCertificateFiles(certificatesForBoltLiteData: CertificatesForChargerResponse.CertificatesForBoltLiteData) {
        this.deviceCertUrl = certificatesForBoltLiteData.deviceCertf
        this.rootCACertUrl = certificatesForBoltLiteData.CAcertf
        this.privateKeyUrl = certificatesForBoltLiteData.pvtKey

        // download device cert file
        downloadCertificate(deviceCertUrl, "deviceCert.cert")
    }

    /**
     * The path points into the app's files directory, the same folder startWritingCertificates
     * reads from; the fetch runs on a new IO coroutine and this call returns at once.
     */
    internal fun downloadCertificate(url: String?, certFileName: String) {
        val path = boltUser?.context?.filesDir?.absolutePath + "/" + certFileName
        // Launch a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            fetchCertificate(url, path, certFileName)
        }
    }

    /**
     * Copies the response body to the given path and returns true on success; a null body gives
     * false, and any exception is printed and gives false. use() closes the output stream, and
     * finally closes the input whether or not the copy worked.
     */
    internal fun saveFile(body: ResponseBody?, pathWhereYouWantToSaveFile: String): Boolean {
        if (body == null)
            return false
        var input: InputStream? = null
        return try {
            input = body.byteStream()
            val fos = FileOutputStream(pathWhereYouWantToSaveFile)
            fos.use { output ->
                val buffer = ByteArray(4 * 1024) // or other buffer size
                var read: Int
                // read() returns -1 at end of stream, and each pass writes only the bytes just
                // read, so a last short chunk of, say, 1000 bytes is written as 1000 bytes.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            input?.close()
        }
    }

    /**
     * Expects deviceCert.cert, deviceCACert.pem and private.pem in filesDir and hands their paths
     * to the BLE manager; progress and results come back through boltLiteActivationStatusListener.
     */
    internal fun startWritingCertificates() {
        val deviceCertFilePath =
            boltUser?.context?.filesDir?.absolutePath + "/deviceCert.cert"
        val rootCACertFilePath =
            boltUser?.context?.filesDir?.absolutePath + "/deviceCACert.pem"
        val privateKeyFilePath =
            boltUser?.context?.filesDir?.absolutePath + "/private.pem"
        boltBleManager?.writeCertificatesToDevice(
            deviceCertFilePath, rootCACertFilePath, privateKeyFilePath, boltLiteActivationStatusListener
        )
    }

    /**
     * After 2000 ms on the main looper it sends the reboot command and stops scanning; the post
     * goes through the shared handler, so onDestroy within those two seconds cancels it.
     */
    fun rebootCharger() {
        handler = handler ?: Handler(Looper.getMainLooper())
        handler?.postDelayed({
            boltBleManager?.writeDeviceRebootCmd()
            bleDiscoveryService?.stopScan()
        }, 2000)
    }

    /**
     * Chooses what follows a BLE activation from the registered model ID. The WiFi and SIM lite
     * models report activation and, when the record has a BLE MAC, go on to fetch certificates.
     * The three BLE-only models report completion and disconnect. Any other model, or a failed
     * activation, gives onError(activate_charger_error).
     */
    private val activationStatusListener = object : ActivationStatusListener {
        override fun result(success: Boolean) {
            if (success) {
                Timber.d("Charger activated successfully")
                when (mRegisteredCharger?.charger?.modelId) {
                    "BOLT_LITE_WIFI",
                    "BOLT_LITE_SIM" -> {
                        callback?.onBoltLiteChargingDeviceActivated(mRegisteredCharger?.charger?.chargerId)
                        // Uses the BLE MAC on the server record, which registerCharger sent from
                        // the connected device's address.
                        mRegisteredCharger!!.specification?.bleMac?.let {
                            fetchCertificatesToWrite(
                                boltUser!!,
                                mRegisteredCharger!!.charger.chargerId,
                                it
                            )
                        }
                        return
                    }

                    "BOLT_LITE_BLE",
                    "LEVAC_BLE_LEVEL_1",
                    "BOLT_16A_LITE" -> {
                        callback?.onChargerRegisteredAndActivated(mRegisteredCharger?.charger?.chargerId)
                        // Both disconnect callbacks are left empty; for these models the flow ends
                        // once activation succeeds.
                        boltBleManager!!.disconnectFromDevice({
                            // ignore callback
                        }, { _, _ ->
                            // ignore callback
                        })
                        return
                    }

                    else -> {
                        Timber.d("Charger register failed")
                        callback?.onError(boltUser?.context?.getString(R.string.activate_charger_error) ?: "")
                        return
                    }
                }
            }
            // Reached only when success is false, because every branch for success returns.
            Timber.d("Charger register failed")
            callback?.onError(boltUser?.context?.getString(R.string.activate_charger_error) ?: "")
        }
    }

    /**
     * Runs after the private key write. For "BOLT_LITE_WIFI" it only raises
     * onBoltLiteWifiCredentialsWriteInProgress; no credentials are written here, and other models
     * get no callback.
     */
    private fun checkChargerTypeAndWriteCredentials() {
        when (mRegisteredCharger?.charger?.modelId) {
            "BOLT_LITE_WIFI" -> {
                boltLiteActivationCallback?.onBoltLiteWifiCredentialsWriteInProgress()
                return
            }
        }
    }

    /**
     * Writes only while the BLE manager is connected; otherwise the call does nothing and nothing
     * reports it.
     */
    fun writeWifiCredentialsToCharger(wifiName: String, wifiPswd: String) {
        if (boltBleManager != null) {
            if (boltBleManager?.isConnected == true) {
                boltBleManager?.writeWifiCredentials(wifiName, wifiPswd)
            }
        }
    }

    /**
     * Blocks the calling thread with runBlocking on Dispatchers.IO; the async block is awaited at
     * once, so the result is whatever loadChargerModels returns.
     */
    private fun getChargerModels(boltUser: BoltUser, token: String): List<Product> = runBlocking(Dispatchers.IO) {
        async {
            loadChargerModels(boltUser, token)
        }.await()
    }

    /**
     * Same blocking pattern as getChargerModels, returning the answer of
     * isChargerRegisteredOnServer for the short UID.
     */
    private fun doesChargerAlreadyExist(
        chargerShortUID: String, boltUser: BoltUser, token: String
    ): Boolean = runBlocking(Dispatchers.IO) {
        async {
            isChargerRegisteredOnServer(boltUser, token, chargerShortUID)
        }.await()
    }

    /**
     * Checks Bluetooth status, clears deviceFound so the next matching result can connect, starts
     * a fresh BleDiscoveryService whose errors go to onError, and arms the 150-second timeout.
     * Each call posts its own timeout on the shared handler.
     */
    internal fun startBleDiscoveryService(boltUser: BoltUser) {
        checkBluetoothStatus()
        deviceFound = false
        this.bleDiscoveryService = BleDiscoveryService(
            boltUser.context, this, boltUser, boltUser.apiToken
        ).also { it.setCallback(bleDiscoveryServiceCallback) }
        this.bleDiscoveryService?.startScan()

        stopBleDiscoveryServiceAfterTimeout(boltUser)
    }

    /**
     * When the timeout fires, the scan stops; onError(unable_to_locate_charger) is sent only if no
     * matching device was latched by then.
     */
    private fun stopBleDiscoveryServiceAfterTimeout(boltUser: BoltUser) {
        handler = handler ?: Handler(Looper.getMainLooper())
        handler?.postDelayed({
            this.bleDiscoveryService?.stopScan()
            if (!deviceFound) {
                callback?.onError(
                    boltUser.context.getString(R.string.unable_to_locate_charger)
                )
            }
        }, SCAN_TIMEOUT)

    }

    /**
     * Accepts a result only if its name contains "BOLT_", is exactly 17 characters long and was
     * not rejected before, e.g. "BOLT_0123456789AB" (5 + 12). The first such hit sets deviceFound,
     * logs the find and connects. Later hits are ignored until deviceFound is reset.
     */
    override fun onScanResult(
        callbackType: Int, result: ScanResult, boltUser: BoltUser?
    ) {
        val device: BluetoothDevice = result.device
        val deviceName = device?.name

        if (!deviceName.isNullOrEmpty()) {
            if (deviceName.contains("BOLT_") && !rejectedDevices.contains(deviceName) &&
                deviceName.length == VALID_CHARGER_NAME_LENGTH
            ) {
                if (!deviceFound) {

                    BoltLog.addBluetoothLog(
                        className,
                        "BLE scan result, device found -- ${deviceName} -- " +
                        "bluetooth status is ${boltBleManager?.connectionState.toString()}"
                    )
                    RudderStackLogger.logAddNewChargerScan(deviceName)
                    deviceFound = true
                    // Skips the connect when the manager is already connected or still in
                    // STATE_CONNECTING, so a second attempt does not start over a pending one.
                    if (boltBleManager?.isConnected == false && boltBleManager?.connectionState != BluetoothProfile.STATE_CONNECTING) {
                        boltBleManager?.connectToDevice(device.address, null, null)
                    }
                }
            }
        }
    }

    /**
     * The activation state read after authentication decides the outcome. For state 2, the name is
     * added to rejectedDevices and the device is disconnected so the scan can pick another one.
     * For state 1, scanning stops and onChargerConnected is sent. Any other value disconnects and
     * starts a fresh scan.
     */
    override fun onAuthenticationSuccessful() {
        // A local val lets Kotlin smart-cast it to non-null after the isConnected check, which it
        // cannot do for the mutable field.
        val currentBleManager = boltBleManager
        val deviceName = currentBleManager?.bluetoothDevice?.name
        BoltLog.addBluetoothLog(
            className,
            "Device Authenticated, ble name  - $deviceName, " +
            "ble manager status - ${currentBleManager?.isConnected}"
        )


        if (currentBleManager?.isConnected == true) {
            // activation state 2: charger rejected
            if (currentBleManager.chargerActivationState == 2) {
                // Clearing the latch lets the still-running scan connect to the next matching
                // name.
                deviceFound = false
                rejectedDevices.add(currentBleManager.bluetoothDevice!!.name)
                currentBleManager.disconnectFromDevice({
                    // ignore callback
                }, { _, _ ->
                    // ignore callback
                })
            } else {
                // activation state 1: charger ready
                if (currentBleManager.chargerActivationState == 1) {
                    bleDiscoveryService?.stopScan()
                    callback?.onChargerConnected()
                } else {
                    // disconnectFromDevice stops the old scan and clears deviceFound before a new
                    // discovery service is created.
                    disconnectFromDevice()
                    startBleDiscoveryService(boltUser!!)
                }
            }
        }

    }

    override fun onAuthenticationFailed(device: BluetoothDevice) {
        // Clears the latch so scanning can match again and reports onChargerDisconnected; the scan
        // itself is not restarted here.
        BoltLog.addBluetoothLog(className, "Device authentication failed for ${device.name}")
        Timber.d("Connection_attempt onAuthenticationFailed")
        deviceFound = false
        callback?.onChargerDisconnected()
    }

    // Whether the BLE manager is connected to a device
    fun isRegisterManagerIsConnected(): Boolean {
        return boltBleManager?.isConnected ?: false
    }

    // Function to disconnect from a device
    fun disconnectFromDevice() {
        // Stops scanning and clears deviceFound even when nothing is connected; the BLE disconnect
        // is issued only while connected, with empty callbacks.
        deviceFound = false
        bleDiscoveryService?.stopScan()
        if (boltBleManager?.isConnected == true) {
            Timber.d("disconnectFromDevice")
            boltBleManager?.disconnectFromDevice({
                // ignore callback
            }) { _, _ ->
                // ignore callback
            }
        }
    }

    /**
     * Only error messages from the discovery service reach the caller, through callback.onError.
     */
    private val bleDiscoveryServiceCallback = object : BleDiscoveryService.Callback {
        override fun onError(message: String) {
            callback?.onError(message)
        }

    }

    override fun onDeviceConnecting(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device connecting ${device?.name}")
        // onConnectingToCharger is withheld when no user has been stored yet.
        if (boltUser == null)
            return
        callback?.onConnectingToCharger()
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {
        BoltLog.addBluetoothLog(className, "Device connected ${device?.name}")
    }

    override fun onDeviceConnectionLost() {
        BoltLog.addBluetoothLog(className, "Device connection lost")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice?, status: Boolean?) {
        BoltLog.addBluetoothLog(className, "Device disconnected ${device?.name}")
        // Launch a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // The reported status is passed on to handleDeviceDisconnectedOnMain from a new IO
            // coroutine.
            handleDeviceDisconnectedOnMain(status)
        }
    }

    fun connectToDeviceForActivation(boltUser: BoltUser) {
        // Launch a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // Switches straight to the main thread to start activation discovery for the given
            // user; the IO launch only hosts that switch.
            withContext(Dispatchers.Main) {
                // Update UI or trigger next steps here
                startActivationDiscovery(boltUser)
            }
        }
    }

    /**
     * Forwards certificate write progress and results to boltLiteActivationCallback, and
     * activation errors to callback.onError.
     */
    private val boltLiteActivationStatusListener = object : BoltLiteActivationStatusListener {
        override fun onDeviceCertWriteStarted() {
        }

        override fun onDeviceCertWriteProgress(percentage: Float) {
            boltLiteActivationCallback?.onDeviceCertificateWriteInProgress(percentage)
        }

        override fun onDeviceCertWriteComplete(isSuccess: Boolean) {
            boltLiteActivationCallback?.onDeviceCertWriteComplete(isSuccess)
        }

        override fun onDeviceCACertWriteStarted() {
        }

        override fun onDeviceCACertWriteProgress(percentage: Float) {
            boltLiteActivationCallback?.onDeviceCACertificateWriteInProgress(percentage)
        }

        override fun onDeviceCACertWriteComplete(isSuccess: Boolean) {
            boltLiteActivationCallback?.onDeviceCACertWriteComplete(isSuccess)
        }

        override fun onPrivateKeyWriteStarted() {

        }

        override fun onPrivateKeyWriteProgress(percentage: Float) {
            boltLiteActivationCallback?.onPrivateKeyWriteInProgress(percentage)
        }

        override fun onPrivateKeyWriteComplete(isSuccess: Boolean) {
            // After the result is forwarded, checkChargerTypeAndWriteCredentials may signal the
            // WiFi credential step.
            boltLiteActivationCallback?.onPrivateKeyWriteComplete(isSuccess)
            checkChargerTypeAndWriteCredentials()
        }

        override fun onWifiCredentialsWriteStarted() {

        }

        override fun onWifiCredentialsWriteComplete(isSuccess: Boolean) {

        }

        override fun onBoltLiteActivationError(message: String) {
            callback?.onError(message)
        }

        override fun onApnWriteStarted() {

        }

        override fun onApnWriteComplete(isSuccess: Boolean) {

        }
    }

    /**
     * Copies the server record into the BoltCharger model field by field. onboardingRequestExists
     * and isXeroCharger are set to false, and msg and the fourth payment argument are set to null.
     * Nested lists are rebuilt by the helpers below.
     */
    private fun boltChargerNetworkMapper(
        chargerResponse: ChargersModel.ChargerData
    ): BoltCharger {
        val chargerId = chargerResponse.charger.chargerId
        val uidNew = chargerResponse.charger.uid_new
        val chargerName = chargerResponse.charger.chargerName
        val chargerStatus = chargerResponse.charger.chargerStatus
        val restrictedFlag = chargerResponse.charger.restrictedFlag
        val usageType = chargerResponse.charger.usageType
        val vehicleType = chargerResponse.charger.vehicleType
        val modelId = chargerResponse.charger.modelId
        val kycStatus = chargerResponse.charger.kycStatus
        val lastPing = chargerResponse.charger.lastPing
        val isRupeeCharger = chargerResponse.charger.isRupeeCharger
        val isInitialised = chargerResponse.charger.isInitialised
        val availableAfter = chargerResponse.charger.availableAfter
        val chargerSharedUsers = getSharedUsers(chargerResponse.charger.sharings)
        val attributes = BoltCharger.Charger.Attributes(
            captive = chargerResponse.charger.attributes?.captive,
            underMaintenance = chargerResponse.charger.attributes?.underMaintenance
        )

        val charger = BoltCharger.Charger(
            chargerId,
            uid_new = uidNew,
            chargerName = chargerName,
            modelId = modelId,
            usageType = usageType,
            chargerStatus = chargerStatus,
            vehicleType = vehicleType,
            restrictedFlag = restrictedFlag,
            kycStatus = kycStatus,
            lastPing = lastPing,
            isInitialised = isInitialised,
            availableAfter = availableAfter,
            images = chargerResponse.charger.images,
            health = chargerResponse.charger.health,
            sharedUsers = chargerSharedUsers,
            connectors = getConnectors(chargerResponse.charger.connectors),
            rating = chargerResponse.charger.rating,
            isTopicCreated = chargerResponse.charger.isTopicCreated,
            primaryComm = chargerResponse.charger.primaryComm,
            kwhSupport = chargerResponse.charger.kwhSupport,
            energyFactor = chargerResponse.charger.energyFactor,
            totalReviews = chargerResponse.charger.totalReviews,
            onboardingRequestExists = false,
            isXeroCharger = false,
            isRupeeCharger = isRupeeCharger,
            attributes = attributes
        )
        val chargerType = BoltCharger.ChargerType(
            chargerResponse.chargerType?.modelName,
            chargerResponse.chargerType?.modelId,
            chargerResponse.chargerType?.manufacturerName,
            chargerResponse.chargerType?.powerRating,
            chargerResponse.chargerType?.mode,
            chargerResponse.chargerType?.communicationProtocol,
            chargerResponse.chargerType?.connectorType,
            chargerResponse.chargerType?.current,
            chargerResponse.chargerType?.voltage,
            chargerResponse.chargerType?.connectorTypeName,
            chargerResponse.chargerType?.numberOfPins
        )
        val availability = BoltCharger.Availability(
            days = getListOfAvailableDays(chargerResponse.availability.days),
            timeZone = chargerResponse.availability.timeZone,
            twentyFourSeven = chargerResponse.availability.twentyFourSeven
        )
        val paymentDetail = BoltCharger.PaymentDetails(
            chargerResponse.paymentDetails?.acceptedPaymentModes,
            chargerResponse.paymentDetails?.tariffMode,
            chargerResponse.paymentDetails?.paymentMethodId,
            null,
            chargerResponse.paymentDetails?.baseAmount,
            chargerResponse.paymentDetails?.chargePerHour,
            chargerResponse.paymentDetails?.costPerkWh,
            chargerResponse.paymentDetails?.ownerCostPerkWh,
            chargerResponse.paymentDetails?.currency,
            chargerResponse.paymentDetails?.platformFee,
            chargerResponse.paymentDetails?.platformFeeDiscount,
            chargerResponse.paymentDetails?.hostFees
        )
        val specification = BoltCharger.Specification(
            powerOutput = chargerResponse.specification?.powerOutput,
            bleMac = chargerResponse.specification?.bleMac,
            bleName = chargerResponse.specification?.bleName,
            key = chargerResponse.specification?.key,
            firmware = chargerResponse.specification?.firmware,
            expectedFirmware = chargerResponse.specification?.expectedFirmware,
            otaStatus = chargerResponse.specification?.otaStatus,
            autoCutOff = chargerResponse.specification?.autoCutOff
        )
        val station = BoltCharger.Station(
            stationName = chargerResponse.station.stationName,
            stationId = chargerResponse.station.stationId,
            address = chargerResponse.station.address,
            city = chargerResponse.station.city,
            district = chargerResponse.station.district,
            state = chargerResponse.station.state,
            country = chargerResponse.station.country,
            postalCode = chargerResponse.station.postalCode,
            location = BoltCharger.Station.Location(
                chargerResponse.station.location?.latitude,
                chargerResponse.station.location?.longitude
            )
        )
        val incharge = BoltCharger.Incharge(
            chargerResponse.incharge?.name,
            chargerResponse.incharge?.email,
            chargerResponse.incharge?.phoneNumber
        )

        return BoltCharger(
            availability = availability,
            charger = charger,
            chargerType = chargerType,
            specification = specification,
            incharge = incharge,
            msg = null,
            paymentDetails = paymentDetail,
            station = station
        )
    }

    /**
     * Maps each connector in order, including its nested tariffs; a null list gives an empty list.
     */
    private fun getConnectors(connectors: List<ChargersModel.ChargerData.Charger.Connectors>?): List<BoltCharger.Charger.Connector?> {
        val list: MutableList<BoltCharger.Charger.Connector> = ArrayList()
        connectors?.let {
            for (connector in it) {
                val connector1 = BoltCharger.Charger.Connector(
                    connector.id,
                    connector.type,
                    connector.status,
                    connector.current,
                    connector.voltage,
                    connector.powerRating,
                    connector.powerType,
                    getConnectorTariffs(connector.tariffs),
                    connector.levelType
                )
                list.add(connector1)
            }
        }
        return list
    }

    /**
     * Each tariff becomes a ConnectorTariff built from its mapped elements; a null list gives an
     * empty list.
     */
    private fun getConnectorTariffs(tariffs: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff>?): List<BoltCharger.Charger.Connector.ConnectorTariff?> {
        val list: MutableList<BoltCharger.Charger.Connector.ConnectorTariff> = ArrayList()
        tariffs?.let {
            for (tariff in it) {
                val connectorTariff = BoltCharger.Charger.Connector.ConnectorTariff(
                    getConnectorTariffsElements(tariff.elements)
                )
                list.add(connectorTariff)
            }
        }
        return list
    }

    /**
     * Every element becomes one OCPITariffElement that holds its converted price components,
     * keeping the input order.
     */
    private fun getConnectorTariffsElements(elements: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement>): List<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement?> {
        val list: MutableList<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement> =
            ArrayList()
        elements?.let {
            for (element in elements) {
                val ocpiTariffElement = BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement(
                    getConnectorTariffsElementsPriceComponents(element.priceComponents)
                )
                list.add(ocpiTariffElement)
            }
        }
        return list
    }

    /**
     * Copies type, price, vat and stepSize of each component unchanged; a null list gives an empty
     * list.
     */
    private fun getConnectorTariffsElementsPriceComponents(priceComponents: List<ChargersModel.ChargerData.Charger.Connectors.ConnectorTariff.OCPITariffElement.OCPIPriceComponent>?): List<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent?> {
        val list: MutableList<BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent> =
            ArrayList()
        priceComponents?.let {
            for (element in priceComponents) {
                val ocpiPriceComponent = BoltCharger.Charger.Connector.ConnectorTariff.OCPITariffElement.OCPIPriceComponent(
                    element.type,
                    element.price,
                    element.vat,
                    element.stepSize
                )
                list.add(ocpiPriceComponent)
            }
        }
        return list
    }

    /**
     * Only name and phone are kept for each sharing entry; a null list gives an empty list.
     */
    private fun getSharedUsers(users: List<ChargersModel.ChargerData.Charger.Sharing>?): List<BoltCharger.Charger.Sharing?> {
        val list: MutableList<BoltCharger.Charger.Sharing> = ArrayList()
        users?.let {
            for (user in it) {
                val sharing = BoltCharger.Charger.Sharing(
                    user.name,
                    user.phone
                )
                list.add(sharing)
            }
        }

        return list
    }

    /**
     * A null day entry still yields a Day whose day, fromTime and toTime are null, so the output
     * is always as long as the input.
     */
    private fun getListOfAvailableDays(days: List<ChargersModel.ChargerData.Availability.Day?>): List<BoltCharger.Availability.Day?> {
        val list: MutableList<BoltCharger.Availability.Day> = ArrayList()
        for (day in days) {
            val sharedUser = BoltCharger.Availability.Day(
                day?.day,
                day?.fromTime,
                day?.toTime
            )
            list.add(sharedUser)
        }
        return list
    }

    /**
     * Only the pending delayed tasks of the handler and the discovery service are stopped
     * here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Passing null removes every pending post on the shared handler, which covers the scan
        // timeouts and any queued reboot.
        handler?.removeCallbacksAndMessages(null)
        bleDiscoveryService?.stopScan()
        bleDiscoveryService?.cleanUp()
    }

    /**
     * Marked as an EventBus subscriber; it receives EventMessage posts only while this instance is
     * registered with the bus.
     */
    @Subscribe
    fun onEventBusMessage(event: EventMessage) {
        if (event.status == "Storage Permission granted") {
        } else if (event.status == "Permission Denied") {
        }
    }
}
