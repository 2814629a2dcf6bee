package com.selviLix.android.managers

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import com.mirivo.common.logging.RudderStackLogger
import com.selviLix.android.BoltUser
import com.selviLix.android.R
import com.selviLix.android.api.v3.data.BoltCharger
import com.selviLix.android.api.v3.data.CertificatesForChargerResponse
import com.selviLix.android.ble.BoltBleManager
import com.selviLix.android.ble.callback.BleManagerCallback
import com.selviLix.android.ble.callback.BoltLiteActivationStatusListener
import com.selviLix.android.ble.callback.BoltScanCallback
import com.selviLix.android.ble.callback.LogsSyncCallbacks
import com.selviLix.android.repository.BoltRepositoryV3
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.FileOutputStream
import java.io.InputStream

class BoltManager : BoltScanCallback, BleManagerCallback, LogsSyncCallbacks,
    LifecycleObserver {
    internal var privateKeyUrl: String? = null

    internal var rootCACertUrl: String? = null

    private var deviceCertUrl: String? = null

    private var callback: Callback? = null

    private lateinit var boltLiteActivationStatusListener: BoltLiteActivationStatusListener

    private var boltBleManager: BoltBleManager? = null

    private var boltUser: BoltUser? = null

    private lateinit var mainRepositoryV3: BoltRepositoryV3

    fun fetchCertificatesToWrite(boltUser: BoltUser, chargerId: String, chargerMacId: String) {
        this.boltUser = boltUser
        // The BLE manager is created once and reused by later calls, so it keeps the context of
        // the first BoltUser passed in.
        if (boltBleManager == null) boltBleManager = BoltBleManager(boltUser.context, this)
        boltBleManager!!.bluetoothDevice
        // With no stored user token this returns without calling the callback.
        val token = boltUser.context
            .getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            .getString("user_token_key", null) ?: return
        val postParam = JsonObject()
        postParam.addProperty("deviceId", chargerId)
        // MAC address is sent without the ':' separators
        var formattedMac = ""
        // For example "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF". A MAC with no colons passes
        // through unchanged.
        for (element in chargerMacId.split(":")) {
            formattedMac += element
        }
        postParam.addProperty("deviceMACAddr", formattedMac)
        val body = postParam.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Each call gets its own IO scope, so cancel() below ends only this request.
        val CoroutineScope = CoroutineScope(Dispatchers.IO)
        CoroutineScope.launch {
            try {
                val certificatesForBoltLiteData =
                    mainRepositoryV3.fetchChargerCertificates(
                        boltUser.apiToken,
                        token, body
                    )
                // All three URLs must be non-empty before any download starts. A partial set is
                // reported as one error.
                if (certificatesForBoltLiteData != null && !certificatesForBoltLiteData.cAcertf.isNullOrEmpty()
                    && !certificatesForBoltLiteData.deviceCertf.isNullOrEmpty()
                    && !certificatesForBoltLiteData.pvtKey.isNullOrEmpty()
                ) {
                    downloadCertificateFiles(certificatesForBoltLiteData)
                } else {
                    callback?.onError(
                        boltUser.context.getString(R.string.unable_to_fetch_all_certificates)
                    )
                    cancel()
                }
            } catch (exp: Exception) {
                callback?.onError(exp.message.toString())
                Timber.e(exp)
                cancel()
            }
        }
    }

    fun checkChargerConnectionStatus(boltUser: BoltUser, chargerId: String) {
        val token = boltUser.context
            .getSharedPreferences("userPrefs", Context.MODE_PRIVATE)
            .getString("user_token_key", null) ?: return
        val CoroutineScope = CoroutineScope(Dispatchers.IO)
        CoroutineScope.launch {
            try {
                val remoteChargerStatusResponse =
                    mainRepositoryV3.getRemoteChargerStatus(
                        boltUser.apiToken,
                        token, chargerId
                    )
                // Only "AVAILABLE" leads to further work, which runs on the main thread. A null
                // response or any other status does nothing and calls no callback.
                if (remoteChargerStatusResponse?.chargerStatus == "AVAILABLE") {
                    withContext(Dispatchers.Main) {
                        checkChargerConnectionStatusAvailable()
                    }
                }
            } catch (exp: Exception) {
                RudderStackLogger.logChargerStatusFailure(chargerId, exp.message)
                callback?.onError(exp.message.toString())
                Timber.e(exp)
                cancel()
            }
        }
    }

    /**
     * Return whether the first part of the connected charger's PCB version is "6".
     */
    fun isWiFiPcb(): Boolean {
        var result = false

        boltBleManager?.run {
            if (bluetoothDevice != null && isConnected) {
                // For example "6.2.1" splits to ["6", "2", "1"]. split always returns at least one
                // element, so index 0 exists, and an empty version gives [""], which returns
                // false.
                val pcbSeriesNumber: List<String> = chargerPcbVersion.split(".")

                Timber.d("pcbSeriesNumber: %s", pcbSeriesNumber)
                Timber.d("pcbVersion: %s", chargerPcbVersion)

                if (pcbSeriesNumber[0].isNotEmpty()) {
                    result = pcbSeriesNumber[0] == "6"
                }
            }
        }
        return result
    }

    /**
     * Return whether the first part of the connected charger's PCB version is "7".
     */
    fun isSimPcb(): Boolean {
        var result = false

        boltBleManager?.run {
            if (bluetoothDevice != null && isConnected) {
                val pcbSeriesNumber: List<String> = chargerPcbVersion.split(".")

                Timber.d("pcbSeriesNumber: %s", pcbSeriesNumber)
                Timber.d("pcbVersion: %s", chargerPcbVersion)

                // For example "7.0" returns true, and "17.0" returns false because the whole first
                // part is compared.
                result = pcbSeriesNumber[0] == "7"
            }
        }
        return result
    }

    /**
     * All three URLs are kept in fields for later steps, but only the device certificate download
     * starts here.
     */
    private fun downloadCertificateFiles(certificates: CertificatesForChargerResponse.CertificatesForBoltLiteData) {
        deviceCertUrl = certificates.deviceCertf
        rootCACertUrl = certificates.cAcertf
        privateKeyUrl = certificates.pvtKey
        // This file name must match the deviceCertPath that startWritingCertificates reads.
        downloadCertificate(deviceCertUrl, "deviceCert.cert")
    }

    private fun downloadCertificate(url: String?, title: String) {
        val filePath = "${boltUser?.context?.filesDir?.absolutePath}/${title}"
        val CoroutineScope = CoroutineScope(Dispatchers.IO)
        CoroutineScope.launch {
            downloadCertificateTo(url, this@BoltManager, filePath, title)
        }
    }

    /**
     * Returns false for a null body or any I/O failure, and true only after the whole stream is
     * copied and flushed.
     */
    internal fun saveFile(body: ResponseBody?, pathWhereYouWantToSaveFile: String): Boolean {
        if (body == null)
            return false
        var input: InputStream? = null
        try {
            input = body.byteStream()
            val fos = FileOutputStream(pathWhereYouWantToSaveFile)
            fos.use { output ->
                val buffer = ByteArray(4 * 1024)
                var read: Int = -1
                // read returns -1 at end of stream, and any other value is the number of bytes to
                // write.
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The output stream is closed by use, and the input stream is closed here on every
            // path.
            input?.close()
        }
        return false
    }

    internal fun startWritingCertificates() {
        // Begin writing
        val deviceCertPath = "${boltUser?.context?.filesDir?.absolutePath}/" +
            "deviceCert.cert"
        val rootCAPath = "${boltUser?.context?.filesDir?.absolutePath}/" +
            "deviceCACert.pem"
        val privateKeyPath = "${boltUser?.context?.filesDir?.absolutePath}/" +
            "private.pem"

        // These paths must match the file names used when downloading.
        // boltLiteActivationStatusListener must be set before this call, since it is lateinit.
        boltBleManager?.writeCertificatesToDevice(
            deviceCertPath, rootCAPath,
            privateKeyPath, boltLiteActivationStatusListener
        )
    }

    fun writeUsageType(boltCharger: BoltCharger) {
        // Nothing is written unless the charger is connected, and the usage type is always written
        // before the mode of operation.
        if (boltBleManager?.isConnected == true) {
            val chargerUsageType: Int = getChargerUsageType(boltCharger = boltCharger)
            boltBleManager!!.writeUsageType(chargerUsageType)

            writeModeOfOperation(boltCharger = boltCharger)
        }
    }

}
