/*
 * Finds a charger over Bluetooth LE, registers and activates it, reconnects to it with a session
 * key, and sends booking and charging commands, reporting each outcome through Callback. Scan
 * results from BleDiscoveryService arrive in onScanResult, which works in one of two modes. With
 * connectToRegister set, it picks a new charger by name and connects without a key. Otherwise it
 * reconnects to the remembered MAC using the AES key made during activation. A periodic coroutine
 * re-enables Bluetooth and retries the connection. The paths share deviceFound, isScanning, aesKey
 * and deviceMac, and several of them expect boltUser to have been set first.
 */
package com.selviLix.android.managers

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import android.util.Base64

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.ActivationStatusListener
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.network.checkBluetoothStatus
import com.selviLix.android.utilities.Version

import java.security.SecureRandom
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import no.nordicsemi.android.support.v18.scanner.ScanResult

import timber.log.Timber

class ChargerDiagnosticsManager: LifecycleObserver, BoltScanCallback, BleManagerCallback  {

    /**
     * Scan window in milliseconds: 1000 * 60 * 5 = 300000, which is five minutes.
     */
    private val SCAN_TIMEOUT = 1000 * 60 * 5L
    /**
     * Only advertised names of exactly this many characters are accepted as chargers in register
     * mode.
     */
    private val VALID_CHARGER_NAME_LENGTH = 17
    private var bleDiscoveryService: BleDiscoveryService? = null
    /**
     * Names in this set are skipped in register mode even when they otherwise match.
     */
    private val rejectedDevices = HashSet<String>()
    internal var boltBleManager: BoltBleManager? = null
    /**
     * Set once a target device is picked; the scan timeout reports an error only while this is
     * still false.
     */
    private  var deviceFound = false
    private var handler: Handler? = null
    private var callback: Callback? = null
    internal var isScanning = false
    private var progressJob: Job? = null
    private var delayMillis = 100L
    private var repeatMillis = 1000L
    /**
     * Sent unchanged with every booking, start, stop and end command below.
     */
    private var bookingId = "628759913a7ff0283f500f3d"
    internal var boltUser: BoltUser? = null
    internal var mBtAdapter: BluetoothAdapter? = null
    private var connectToRegister = true

    /**
     * Base64 form of the key from the last activation, reused when reconnecting to deviceMac.
     */
    private var aesKey = ""
    /**
     * MAC of the charger picked in register mode; reconnect mode matches scan results against it,
     * ignoring case.
     */
    private var deviceMac = ""

    fun setCallBack(callback: Callback){
        this.callback = callback
    }

    /**
     * On success, the charger link is dropped before the callback fires. A failure reports the
     * localized message, or an empty string when boltUser or its context is null.
     */
    private val activationStatusListener: ActivationStatusListener =
        ActivationStatusListener { isActivated ->
            if (isActivated) {
                Timber.d("Charger activated successfully")
                boltBleManager!!.disconnectFromDevice({}, { _, _ ->})
                this.callback?.onChargerRegisteredAndActivated()

            } else {
                Timber.d("Charger register failed")
                this.callback?.onError(boltUser?.context?.getString(R.string.activate_charger_error) ?: "")
            }
        }

    /**
     * Draws 16 random bytes and returns them as URL-safe Base64 without line breaks. With padding
     * kept, 16 bytes encode to 24 characters ending in "==".
     */
    private fun generateAesKey() : String {
        val random = SecureRandom()
        val key = ByteArray(16)
        random.nextBytes(key)
        val encoded = Base64.encodeToString(key, Base64.NO_WRAP or Base64.URL_SAFE)
        return encoded
    }

    /**
     * Entry point for diagnosis: it sets the mode and creates a BoltBleManager bound to this
     * object as its callback before scanning, so it must run before activateChargerToDiagnose does
     * anything.
     */
    fun startBleDiscoveryServiceToDiagnoseCharger(boltUser: BoltUser, connectToRegister : Boolean){
        this.connectToRegister = connectToRegister
        this.boltUser = boltUser
        boltBleManager = BoltBleManager(boltUser.context, this )
        startBleDiscoveryService(boltUser)
    }

    /**
     * Each call replaces aesKey with a fresh key. The encoded form is kept for the later
     * reconnect, and it is decoded back to its 16 raw bytes for the activation request.
     */
    fun activateChargerToDiagnose(chargerId: String){
        if(boltBleManager == null) return
        aesKey = generateAesKey()
        val key = Base64.decode(aesKey, Base64.NO_WRAP or Base64.URL_SAFE)
        boltBleManager!!.activateCharger(key, chargerId, activationStatusListener)
    }

    internal fun startBleDiscoveryService(boltUser: BoltUser) {

        checkBluetoothStatus()

        // Stops any previous service's scan before it is replaced, so two scans don't run at once.
        bleDiscoveryService?.stopScan()

        // Resetting deviceFound lets register mode pick a device again and rearms the timeout's
        // error report.
        deviceFound = false
        isScanning = true

        bleDiscoveryService = BleDiscoveryService(
            boltUser.context, this,
            boltUser, boltUser.apiToken
        )

        bleDiscoveryService?.setCallback(bleDiscoveryServiceCallback)

        bleDiscoveryService?.startScan()



        // Called on every restart, so the five-minute window starts over each time.
        stopBleDiscoveryServiceAfterTimeout(boltUser)
    }

    private fun stopBleDiscoveryServiceAfterTimeout(boltUser: BoltUser) {
        // Clears a pending timeout from an earlier scan, so only one timer is ever live on this
        // handler.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(
            {
                bleDiscoveryService?.stopScan()
                if (!deviceFound) {
                    callback?.onError(boltUser.context.getString( R.string.unable_to_locate_charger))
                }
            },
            SCAN_TIMEOUT
        )
    }

    /**
     * In register mode, the first result whose name contains the marker, is exactly 17 characters
     * and isn't rejected wins. It connects only if the manager is neither connected nor
     * connecting. In the other mode, only a result whose MAC equals deviceMac, compared in upper
     * case, triggers a keyed connect, and only while the manager reports STATE_DISCONNECTED.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?) {
        if(connectToRegister){
            val device = result.device
            val deviceName = device.name

            if(!deviceName.isNullOrEmpty()){
                if (deviceName.contains("BOLT_")) {
                    if (deviceName.length == VALID_CHARGER_NAME_LENGTH && !rejectedDevices.contains(
                            deviceName
                        ) && !deviceFound
                    ) {
                        // Set before the connection check, so a busy manager still ends further
                        // picking in this scan.
                        deviceFound = true
                        boltBleManager?.let {


                            if (!it.isConnected && it.connectionState != BluetoothProfile.STATE_CONNECTING) {
                                deviceMac = device.address
                                it.connectToDevice(device.address, null, null)
                            }
                        }
                    }
                }
            }
        }else{

            Timber.d("charger diagnostics device found: %s -- %s", result.device.address.uppercase(Locale.ROOT), deviceMac)
            if(deviceMac.uppercase(Locale.ROOT) == result.device.address.uppercase(Locale.ROOT)){
                boltBleManager?.let {

                    if ( it.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                        deviceFound = true
                        // The scan stops before connecting, and isScanning is cleared, so the
                        // progress loop may scan again if this connection later drops.
                        bleDiscoveryService?.stopScan()
                        isScanning = false
                        it.connectToDevice(result.device.address.uppercase(Locale.ROOT), aesKey, null)
                    }
                }
            }
        }
    }

    override fun onAuthenticationSuccessful() {
        Timber.d("onAuthenticationSuccessful")
        boltBleManager?.let {
            // Reports connected only if the manager still holds the link when authentication
            // completes.
            if (it.isConnected) {
                callback?.onChargerConnected()
            }
        }
    }

    override fun onAuthenticationFailed(device: BluetoothDevice) {
        Timber.d("Connection_attempt onAuthenticationFailed")
        callback?.onChargerDisconnected()
    }


    override fun onDeviceConnecting(device: BluetoothDevice?) {
        if (boltUser == null) return

        callback?.onConnectingToCharger()
    }

    override fun onDeviceConnected(device: BluetoothDevice?) {

    }


    /**
     * Only a disconnect with status true restarts discovery, and that happens on the main thread.
     * It needs boltUser to have been set earlier.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice?, status: Boolean?) {
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                if(status == true){
                    Timber.d("Re-connecting to device for activation")
                    startBleDiscoveryService(boltUser!!)
                }
            }
        }
    }

    override fun onDeviceConnectionLost() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

        // The progress job is cancelled first; otherwise its next tick could start a scan again
        // after teardown.
        stopActiveJob()

        disconnectFromDevice()

        // Drops the pending scan timeout so it can't report an error after destruction.
        handler?.removeCallbacksAndMessages(null)
        bleDiscoveryService?.stopScan()

        bleDiscoveryService?.cleanUp()
    }


    /**
     * Stop scanning and disconnect from the ble device if connected
     * */
    private fun disconnectFromDevice() {
        bleDiscoveryService?.stopScan()
        boltBleManager?.let {
            if (it.isConnected) {
                Timber.d("disconnectFromDevice")
                it.disconnectFromDevice({}, { _, _ ->})
            }
        }
    }

    private val bleDiscoveryServiceCallback = object : BleDiscoveryService.Callback {
        override fun onError(message: String) {
            callback?.onError(message)
        }
    }



    /**
     * Start coroutine with delay and timer
     *
     * @param immediate              : time to wait before starting the job
     * @param repeatMillis           : repeat interval in milli seconds
     * @return Job object
     */
    private fun startCoroutineTimerForChargingProgress(
        immediate: Long = 0L,
        repeatMillis: Long = 0L
    ) = CoroutineScope(Dispatchers.IO).launch {
        delay(immediate)
        if (repeatMillis > 0) {
            while (true) {
                withContext(Dispatchers.Main) {
                    // Nothing is done while Bluetooth is on, no scan is running and the manager is
                    // connected.
                    if(mBtAdapter != null && mBtAdapter!!.isEnabled && !isScanning && boltBleManager != null && boltBleManager!!.isConnected){
                        // already connected, nothing to do
                    }else if(mBtAdapter != null && mBtAdapter!!.isEnabled) {
                        Timber.d("Progress job running 2")
                        connectToDeviceIfRequired()
                    }else{
                        //bluetooth is off
                        turnOnBluetoothIfRequired()
                    }
                    delay(repeatMillis)
                }
            }
        }
    }


    /**
     * Returns if the manager is connected, whether or not it holds a device. Otherwise it rescans
     * with the existing service when no scan is marked running. Without a service, it runs a full
     * discovery restart, which needs boltUser.
     */
    fun connectToDeviceIfRequired() {
        // already connected to a device
        if(boltBleManager?.isConnected == true && boltBleManager?.bluetoothDevice != null){
            return
        }

        if(boltBleManager?.isConnected == true) return

        bleDiscoveryService?.let { service ->
            boltBleManager?.let { bleManager ->
                try{
                    if(!isScanning){
                        isScanning = true
                        service.startScan()
                    }
                }catch (_: Exception){}
            }
        } ?: run {
            startBleDiscoveryService(boltUser!!)
        }
    }

    /**
     * Stores the default adapter for the progress loop, and asks for Bluetooth only when the
     * adapter exists and is off.
     */
    internal fun turnOnBluetoothIfRequired() {
        try{
            mBtAdapter = BluetoothAdapter.getDefaultAdapter()
            if (mBtAdapter != null) {
                if (!mBtAdapter!!.isEnabled) {
                    checkBluetoothStatus()
                }
            }
        }catch (e: Exception){
            Timber.d(e.message)
        }

    }


    /**
     * Sends the remaining time in whole seconds: for example, 90500 ms becomes 90. The callback
     * fires as soon as the command is issued, without waiting on the listener. Nothing is reported
     * if boltBleManager is null.
     */
    fun bookCharger(remainingTime: Long) {
        boltBleManager?.let {
            if (it.isConnected) {
                it.turnChargerOn(
                    bookingId,
                    (remainingTime / 1000).toInt(),
                    chargerBookingCommandsListener
                )
                callback?.onChargerBooked("Charger booked")
            } else {
                callback?.onChargingStarted(boltUser?.context?.getString(R.string.not_connected_to_charger) ?: "")

                Timber.d("Turn on charger: Not connected to charger")
            }
        }
    }

    fun isChargerOn(): Boolean{
        // Compares the enum ordinal with the integer power state from the last heartbeat. It needs
        // boltBleManager to be non-null.
        return BoltBleManager.HeartBeatPktChargerPowerState.CHARGING_IN_PROGRESS.ordinal == boltBleManager!!.chargerPowerState.heartbeatPktChargerPowerState
    }

    /**
     * Turn on charger
     *
     * @param remainingTime remaining time before booking ends
     */
    fun startCharger(remainingTime: Long) {
        // Same command as bookCharger; only the callback and its message differ.
        boltBleManager?.let {
            if (it.isConnected) {

                it.turnChargerOn(
                    bookingId,
                    (remainingTime / 1000).toInt(),
                    chargerBookingCommandsListener
                )
                callback?.onChargingStarted(boltUser?.context?.getString(R.string.charging_started) ?: "")
            } else {
                callback?.onChargingStarted(boltUser?.context?.getString(R.string.not_connected_to_charger) ?: "")
                Timber.d("Turn on charger: Not connected to charger")
            }
        }
    }

    /**
     * Turn off charger
     */
    fun stopCharger() {
        // Success is reported once the off command is issued. When not connected, a fixed English
        // message goes through the same callback.
        boltBleManager?.let {
            if (it.isConnected) {
                it.turnChargerOff(
                    bookingId,
                    chargerBookingCommandsListener
                )
                callback?.onChargingStopped(boltUser?.context?.getString(R.string.charging_stopped) ?: "")
            } else {
                Timber.d("turn off charger: Not connected to charger")
                callback?.onChargingStopped("Not connected to the charger. Please connect to charger to stop charging.")
            }
        }
    }

    /**
     * End booking
     */
    fun endBooking() {
        // If the charger firmware version is known and Version orders it above 2.1.2, a dedicated
        // end-booking command is sent. An unknown or lower version, or 2.1.2 itself, falls back to
        // turning the charger off. Both branches report the same success message.
        boltBleManager?.let {
            if (it.isConnected) {
                if(!it.chargerFirmwareVersion.isNullOrEmpty() && (Version(it.chargerFirmwareVersion)
                        .compareTo(Version("2.1.2")) > 0)){

                    it.sendEndBookingCommandToCharger(
                        bookingId,
                        chargerBookingCommandsListener
                    )
                    callback?.onBleBookingEnded(boltUser?.context?.getString(R.string.booking_ended_successfully) ?: "")
                }else{
                    it.turnChargerOff(
                        bookingId,
                        chargerBookingCommandsListener
                    )
                    callback?.onBleBookingEnded(boltUser?.context?.getString(R.string.booking_ended_successfully)  ?: "")
                }
            } else {
                callback?.onBleBookingEnded("Not connected to the charger. Please connect to charger to end charging.")
            }
        }
    }

    /**
     * Receives the results of the booking commands; no handler here changes state or calls
     * Callback.
     */
    private val chargerBookingCommandsListener: ChargerBookingCommandsListener =
        object : ChargerBookingCommandsListener{
            override fun onBookingIdSet(isSuccess: Boolean, reason: String) {
            }

            override fun onChargingPaused(pause: Boolean) {

            }

            override fun onChargingPausedErrorCodes(errorCodes: ArrayList<BoltBleManager.ErrorCodeChargerOffState?>) {
            }

            override fun onCharging(charge: Boolean, reason: String) {

            }

            override fun onChargingCmdWrite(success: Boolean, reason: String) {
            }

            override fun onChargingPausedCmdWrite(isSuccess: Boolean, reason: String) {
            }

            override fun onBookingIdSetCmdWrite(success: Boolean, reason: String) {
            }

            override fun onChargingEndedDueToEnergyCutOff() {
            }

            override fun onBookingEndedCmdWrite(isSuccess: Boolean, reason: String) {}

            override fun onBookingEnded(success: Boolean) {
            }

            override fun onHandshakeInitiated(success: Boolean, reason: String) {


            }
        }

     /**
      * Sets boltUser, which later restarts read, then launches the periodic loop after a 100 ms
      * wait with 1000 ms repeats. A second call launches another loop, and only the newest job
      * stays referenced.
      */
     fun startProgressJob(boltUser: BoltUser){
        this.boltUser = boltUser
         this.progressJob = startCoroutineTimerForChargingProgress(delayMillis, repeatMillis)
        if (!progressJob!!.isActive) {
            progressJob!!.start()
        }
    }


    /**
     * Cancels only the newest job, and only while it is active.
     */
    fun stopActiveJob(){
        if (progressJob != null && progressJob!!.isActive) {
            progressJob!!.cancel()
        }
    }

    /**
     * Implemented by the owner to receive connection, activation and booking outcomes; each
     * message argument is a display string.
     */
    interface Callback{
        fun onError(message: String)
        fun onChargerRegisteredAndActivated()
        fun onChargerConnected()
        fun onChargerDisconnected()
        fun onChargerBooked(message: String)
        fun onBleBookingEnded(message: String)
        fun onChargingStarted(message: String)
        fun onChargingStopped(message: String)
        fun onActivationAttemptSuccessful()
        fun onConnectingToCharger()
    }
}
