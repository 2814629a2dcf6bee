package com.selviLix.android.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.selviLix.android.api.v3.data.isBoltBleCharger
import com.selviLix.android.ble.BleDiscoveryService
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BleUnableToChargeLogType
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.managers.BoltManager
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.storage.database.dao.ChargerLogType
import com.selviLix.android.utilities.ChargerMonitorUtils
import com.selviLix.android.utilities.Version
import com.selviLix.android.utilities.getCurrentTime
import com.selviLix.android.utilities.startUploadLogsWorker
import kotlinx.coroutines.Job
import org.koin.java.KoinJavaComponent

class LitePublicChargerControlActivity : AppCompatActivity(),BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {
    private lateinit var apiToken: String
    private lateinit var bookingObj: BookingData
    private var currentBookingEnergyFromDb: Float? = null
    private var energyConsumed: Float = 0f
    private val boltManager = KoinJavaComponent.get<BoltManager>(BoltManager::class.java)

    private var isLogsSyncInProgress = false
    private var isBleBookingEndedOnServer = false



    /**
     * First step of the log sync chain. An empty or null summary map is not stored, but the chain
     * still moves on.
     */
    override fun onSummarySyncComplete(successful: Boolean, message: String) {
        if (!boltBleManager!!.chargingSummaryHashMap.isNullOrEmpty()) {
            boltManager.storeChargerLogs(
                bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingSummaryHashMap,
                ChargerLogType.SUMMARY
            )
        }

        // When the booking has ended on the server, firmware below 5.0.0 skips the event and power
        // steps and goes straight to detail sync. For example, "4.9.1" goes to detail sync and
        // "5.0.0" goes to event sync.
        if (isBleBookingEndedOnServer) {
            if (Version(boltBleManager!!.chargerFirmwareVersion) < Version("5.0.0")) {
                // Each next sync step is posted 200 ms later on the main looper, so it starts only
                // after this callback has returned.
                Handler(Looper.getMainLooper()).postDelayed({
                    boltBleManager!!.startChargingDetailSync(this@LitePublicChargerControlActivity)
                }, 200)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    boltBleManager!!.startChargingEventPacketSync(this@LitePublicChargerControlActivity)
                }, 200)
            }
        } else {
            // Without optimised log sync the chain ends at the summary, so the progress flag,
            // dialog and buttons are reset here instead of in onDetailSyncComplete.
            if (boltBleManager!!.doesFirmwareSupportErrorCodesAndOptimisedLogSync()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    boltBleManager!!.startChargingEventPacketSync(this@LitePublicChargerControlActivity)
                }, 200)
            } else {
                isLogsSyncInProgress = false
                dialogViewModel.clearDialogState()
                toggleButtonsStateBasedOnLogsSyncProgress()
                storeBleBookingEventInDb(
                    bookingObj.booking.id,
                    BleUnableToChargeLogType.CHARGER_LOG_SYNC,
                    "SUCCESS",
                    "onSummarySyncComplete: on connecting with charger",
                    getCurrentTime()
                )
            }
        }
    }

    /**
     * Second step of the chain, which always continues to power sync even when no event packets
     * arrived.
     */
    override fun onEventSyncComplete(successful: Boolean, message: String) {
        if(!boltBleManager!!.chargingEventPacketHashMap.isNullOrEmpty()) {
            boltManager.storeChargerLogs(
                bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingEventPacketHashMap,
                ChargerLogType.EVENT
            )
        }
        Handler(Looper.getMainLooper()).postDelayed({
            boltBleManager!!.startChargingPowerPacketSync(this@LitePublicChargerControlActivity)
        }, 200)
    }

    /**
     * Third step, which always continues to detail sync.
     */
    override fun onPowerSyncComplete(successful: Boolean, message: String) {
        if(!boltBleManager!!.chargerPowerPacketHashMap.isNullOrEmpty()){
            boltManager.storeChargerLogs(bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargerPowerPacketHashMap,
                ChargerLogType.POWER)
        }

        Handler(Looper.getMainLooper()).postDelayed({
            boltBleManager!!.startChargingDetailSync(this@LitePublicChargerControlActivity)
        }, 200)
    }

    /**
     * Final step of the chain. Logs are uploaded only after every step has stored its map.
     */
    override fun onDetailSyncComplete(successful: Boolean, message: String) {
        if(!boltBleManager!!.chargingDetailHashMap.isNullOrEmpty()){
            boltManager.storeChargerLogs(bookingObj.chargerDetails.charger.chargerId,
                boltBleManager?.chargerFirmwareVersion,
                boltBleManager!!.chargingDetailHashMap,
                ChargerLogType.DETAIL)
        }

        startUploadLogsWorker(this@LitePublicChargerControlActivity, apiToken)
        isLogsSyncInProgress = false
        dialogViewModel.clearDialogState()
        toggleButtonsStateBasedOnLogsSyncProgress()
        storeBleBookingEventInDb(
            bookingObj.booking.id,
            BleUnableToChargeLogType.CHARGER_LOG_SYNC,
            "SUCCESS",
            "onDetailSyncComplete: on connecting with charger. Firm supports optimised charger logs sync",
            getCurrentTime()
        )

        // The screen closes only after the last step, so logs are stored before the activity
        // finishes.
        if (isBleBookingEndedOnServer) {
            finishAndCloseChargerMonitorActivity()
        }
    }

    /**
     * An error from any step ends the chain: no further step is posted and the buttons are
     * re-enabled.
     */
    override fun onSyncLogsError(message: String) {
        isLogsSyncInProgress = false
        dialogViewModel.clearDialogState()
        toggleButtonsStateBasedOnLogsSyncProgress()
        storeBleBookingEventInDb(
            bookingObj.booking.id,
            BleUnableToChargeLogType.CHARGER_LOG_SYNC,
            "FAILURE",
            "onSyncLogsError: message: $message",
            getCurrentTime()
        )
    }


    private fun endBookingAndCloseScreenIfBookingTimeElapsed() {
        postBookingEndedEventAndPrepareToCloseActivity()
    }

    private fun storeBleBookingEventInDb(
        bookingId: String,
        logType: BleUnableToChargeLogType,
        status: String,
        reason: String,
        timestamp: String
    ) {
        // Events are stored only while no energy is recorded for the booking
        if (energyConsumed <= 0 || currentBookingEnergyFromDb == null || currentBookingEnergyFromDb!! <= 0) {
            boltManager.storeBleBookingEventLogs(bookingId, logType.name, status, reason, timestamp)
        }
    }

    private fun updateBleBookingEnergyValueInDb() {
        // Only positive energy on a BLE charger is written. This runs from both onStop and
        // onDestroy, so the same value can be written twice.
        if (bookingObj.chargerDetails.isBoltBleCharger() && energyConsumed > 0) {
            boltManager.updateEnergyConsumption(
                this@LitePublicChargerControlActivity,
                bookingObj.booking.id,
                energyConsumed
            )
        }
    }

    private fun callCustomerSupportNumber(customerSupportNumber: String) {
        val sanitizedPhoneNumber =
            ChargerMonitorUtils.sanitizePhoneNumber(customerSupportNumber)
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$sanitizedPhoneNumber")
        startActivity(intent)
    }

    private var topic: String = ""
    private var mqttConnector: MqttConnector? = null
    override fun onResume() {
        super.onResume()
        // bookingObj must be set before onResume, or this lateinit access throws.
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            getRemoteChargerEnergyConsumption()
            getRemoteChargerStatus()
            val type = MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS
            mqttConnector?.subscribe(topic, type)
        }
        clearCurrentEnergyPrefsIfRequired()
        updateViews()
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes and disconnects on every pause. onResume subscribes again for WiFi/SIM
        // chargers.
        mqttConnector?.unsubscribe(topic)
        mqttConnector?.disconnect()

    }

    override fun onStop() {
        super.onStop()
        updateBleBookingEnergyValueInDb()
    }

    override fun onDestroy() {
        super.onDestroy()
        updateBleBookingEnergyValueInDb()
        cleanUp()
    }

    private fun startProgressJob() {
        // A cancelled Job is not active, but start() cannot run it again, so after stopActiveJob a
        // new Job is needed.
        progressJob.apply { if (this != null){ if(!this.isActive) this.start() } }
    }

    private fun stopActiveJob() {
        progressJob.apply { if (this != null){ if(this.isActive) this.cancel() } }
    }

    private fun cleanUp() {
        // The progress job is stopped and scanning ends before the scanner is cleaned up. The
        // device is then disconnected with no-op callbacks.
        stopActiveJob()
        bleDiscoveryService?.stopScan()
        bleDiscoveryService?.cleanUp()
        boltBleManager?.disconnectFromDevice({}, {_,_-> })
    }

    private var progressJob: Job? = null

    private var boltBleManager: BoltBleManager? = null
    private var bleDiscoveryService: BleDiscoveryService? = null
    lateinit var dialogViewModel: ChargerMonitorViewModel


}
