package com.selviLix.android.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import coil.Coil
import coil.request.ImageRequest
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.R
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.data.BookingData
import com.selviLix.android.data.ChargerMonitorDialogViewState
import com.selviLix.android.data.ChargerMonitorViewModel
import com.selviLix.android.mq.MqttConnector
import com.selviLix.android.mq.data.ChargerStatus
import com.selviLix.android.utilities.ChargerEventType
import com.selviLix.android.utilities.ChargerMonitorUtils
import org.joda.time.DateTime

/**
 * Controls a booked public charger. Wi-Fi/SIM chargers use MQTT and API calls, and the rest use
 * BLE commands.
 */
class LitePublicChargerControlActivity : AppCompatActivity(), BoltScanCallback, BleManagerCallback, LogsSyncCallbacks {

    lateinit var dialogViewModel: ChargerMonitorViewModel
    private var isLogsSyncInProgress = false
    private lateinit var bookingEndTimeISO: DateTime
    private lateinit var bookingObj: BookingData
    lateinit var bearerToken: String

    private var mqttConnector: MqttConnector?= null
    private var topic : String?= null

    private var boltBleManager : BoltBleManager? = null

    private fun setupConnectorType() {
        // Only the first connector drives the icon and names. An unlisted type leaves the icon
        // unchanged.
        if (!bookingObj.chargerDetails.charger.connectors.isNullOrEmpty()) {
            bookingObj.chargerDetails.charger.connectors!![0].type?.let {
                when (it) {
                    "TYPE_2_PLUG" -> {
                        binding.chargingConnectorIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_socket_ccs_type2,
                                null
                            )
                        )
                    }

                    "CCS2" -> {
                        binding.chargingConnectorIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_socket_ccs_male,
                                null
                            )
                        )
                    }

                    "CHAdeMO" -> {
                        binding.chargingConnectorIcon.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_socket_chademo,
                                null
                            )
                        )
                    }

                    "TYPE_6" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_type6,
                            null
                        )
                    )

                    "TYPE_7" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_type7,
                            null
                        )
                    )

                    "GB_T" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_gb_t,
                            null
                        )
                    )

                    "TYPE_D" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_socket_universal,
                            null
                        )
                    )

                    "Tesla" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )

                    "AC001" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )

                    "DC001" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.ic_tesla,
                            null
                        )
                    )

                    "CHOGORI" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_socket_chogori, null)
                    )

                    "Industrial_Socket" -> binding.chargingConnectorIcon.setImageDrawable(
                        ResourcesCompat.getDrawable(resources,
                            R.drawable.ic_socket_universal, null)
                    )

                    else -> {

                    }
                }
            }
            // Stays null when the connector type is null.
            binding.connectorGenericName.text =
                bookingObj.chargerDetails.charger.connectors!![0].type?.let { type ->
                    ChargerMonitorUtils.getConnectorGenericName(
                        this,
                        type
                    )
                }
            binding.connectorName.text = bookingObj.chargerDetails.charger.connectors!![0].type?.let { type ->
            ChargerMonitorUtils.getConnectorsName(
                this,
                type
            )
        }

        }

        // When chargerType or powerRating is null, toString() renders the literal text "null".
        binding.powerRatingValue.text = bookingObj.chargerDetails.chargerType?.powerRating?.value.toString()
        binding.powerRatingUnitValue.text = bookingObj.chargerDetails.chargerType?.powerRating?.unit.toString()
    }

    private fun populateVehicleDetails() {
        binding.evModelName.text = bookingObj.booking.vehicleModel ?: ""
        binding.evRegistrationNumber.text = bookingObj.booking.vehicleRegistrationNumber ?: ""

        // An unrecognised vehicleType returns early, so no image is requested at all, even when
        // vehicleImageUrl is set.
        val fallbackRes = when (bookingObj.booking.vehicleType) {
            "THREE_WHEELER" -> R.drawable.ic_vehicle_3wheeler
            "FOUR_WHEELER" -> R.drawable.ic_vehicle_4wheeler
            "TWO_WHEELER" -> R.drawable.ic_vehicle_2wheeler
            else -> null
        } ?: return

        binding.evModelIcon.let { view ->
            val url = bookingObj.booking.vehicleImageUrl
            val loader = Coil.imageLoader(view.context)
            // The fallback drawable is shown when the URL is null.
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .fallback(fallbackRes)
                .build()
            loader.enqueue(request)
        }
    }



    private var chargerAvailability: String? = null

    /**
     * A null or empty number returns before anything is logged or dialled.
     */
    private fun callChargerOwner(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty())
            return
        // For Wi-Fi/SIM chargers the field keeps whatever value it already holds, which may be
        // null. Other chargers report the booking's chargerStatus.
        chargerAvailability = if (isWifiOrSim(bookingObj.chargerDetails))
            chargerAvailability
        else
            bookingObj.chargerDetails.charger.chargerStatus
        RudderStackLogger.logCallChargerHost(
            bookingObj.chargerDetails.charger.chargerId,
            chargerAvailability,
            null,
            "monitor_screen"
        )
        val intent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in. It does not place the call,
        // so no CALL_PHONE permission is needed.
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    private fun setupLocalVariables() {
        if(isWifiOrSim(bookingObj.chargerDetails)){
            // MQTT is only created for Wi-Fi/SIM chargers. BLE chargers leave mqttConnector null,
            // so the later ?. calls do nothing.
            mqttConnector = MqttConnector(this@LitePublicChargerControlActivity)
            mqttConnector?.connectionStatusLiveData?.observe(this, mqttConnectionStatusObserver)
        }
        val sharedPreferences: SharedPreferences = this.getSharedPreferences("userPrefs", MODE_PRIVATE)

        // A missing "user_token_key" throws NullPointerException here, which aborts the rest of
        // setup, including toggleBypassBleConnectionCheck().
        bearerToken = sharedPreferences.getString("user_token_key", null)!!
        toggleBypassBleConnectionCheck()
    }


    /**
     * CONNECTED and DISCONNECTED both resubscribe to the charger status topic. Other states are
     * ignored.
     */
    private val mqttConnectionStatusObserver = Observer<MqttConnector.CONNECTION_STATUS> {
        when(it) {
            MqttConnector.CONNECTION_STATUS.CONNECTED -> {
                subscribeToUpdateChargerStatus()
            }
            MqttConnector.CONNECTION_STATUS.DISCONNECTED -> {
                subscribeToUpdateChargerStatus()
            }
            else -> {
            }
        }
    }

    private val internetConnectedChargerStatusObserver = Observer<ChargerStatus> {

    }

    /**
     * Example: bleMac "AA:BB:CC:DD:EE:FF" gives the topic "/topic/AABBCCDDEEFF/toAPP".
     */
    private fun subscribeToUpdateChargerStatus() {
        // Status topic of this charger, keyed by its BLE MAC without colons; empty when the MAC is unknown
        val chargerTopic = bookingObj.chargerDetails.specification?.bleMac?.let { bleMac ->
            "/topic/macAddress/toAPP".replace("macAddress", bleMac.replace(":", ""))
        } ?: ""
        topic = chargerTopic
        mqttConnector?.subscribe(chargerTopic, MqttConnector.SUBSCRIPTION_TYPE.WIFI_SIM_CHARGER_STATUS)

        // LiveData ignores a repeat observe() with the same observer and owner, so resubscribing
        // does not stack observers.
        mqttConnector?.chargerStatusLiveData?.observe(this, internetConnectedChargerStatusObserver)
    }

    private fun checkCommTypeAndStartCharging() {
        // The dialog switches to StartingCharging before the transport is chosen, on every path.
        dialogViewModel.updateDialogState(ChargerMonitorDialogViewState.StartingCharging)
        if (isWifiOrSim(bookingObj.chargerDetails)) {
            showButtonProgressAndDisableClick(binding.startPauseCharging, false)
            checkInternetAndMakeApiCall(ChargerEventType.START_CHARGING)
        } else {
            // Without a BLE link, or while logs are syncing, no command is sent from here; BLE
            // discovery starts instead.
            if (isConnectedToChargerViaBle() && !isLogsSyncInProgress) {
                showButtonProgressAndDisableClick(binding.startPauseCharging, false)
                sendTurnOnChargerCommand()
            } else {
                startBleDiscoveryService()
            }
        }
    }

    private val chargerBookingCommandsListener = object : ChargerBookingCommandsListener{
        override fun onSuccess(command: String) {
            handleChargerControlSuccess(command)
        }

        override fun onFailed(command: String) {
            handleChargerControlFailed(command)
        }

        // Mismatched command replies are ignored.
        override fun onCommandMisMatched(message: String) {
            //NA
        }

        override fun onTurnOnFailed(message: String) {
            // Turn-on failures are reported as SCAN_SUCCESS, since the charger was already found
            // over BLE.
            handleTurnOnFailure(message, BleManagerCallbackTypes.SCAN_SUCCESS)
        }

        override fun onTurnOnSuccess(message: String) {
            handleTurnOnChargerSuccess(message)
        }
    }

    private fun sendTurnOnChargerCommand() {
        val currentDateTime = DateTime()
        // Worked example: a booking ending 90 minutes from now gives 5,400,000 ms, which is passed
        // as 5400 seconds. Despite the name, this value is milliseconds. If the booking end has
        // already passed, it is negative and is sent as it is.
        val secondsDiff =
            (bookingEndTimeISO.millis - currentDateTime.millis)

        // Charge until the booking ends; the duration is passed in seconds
        boltBleManager?.turnChargerOn(
            bookingObj.booking.id,
            (secondsDiff / 1000).toInt(),
            chargerBookingCommandsListener
        )
    }

}
