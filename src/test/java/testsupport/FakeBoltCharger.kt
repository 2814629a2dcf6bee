package testsupport

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.selviLix.android.ble.security.EncryptionHelper
import java.nio.ByteBuffer
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/**
 * A Bolt Lite charger on Robolectric's Bluetooth shadows, answering the app as the charger's firmware does: it
 * advertises under its BLE name, serves the main and OTA GATT services, gives its firmware info (encrypted with the
 * factory key), completes the session handshake with its own key, and answers booking commands (0xA1, carrying a
 * booking type), booking-energy requests (0xA2), log syncs (with the summaries it holds), firmware updates (0xA4,
 * then the image in checked chunks on the OTA characteristic) and certificate writes (0xA9, then each certificate the
 * same way), and keeps the Wi-Fi credentials (0xF1), communication mode (0xC3) and reboots (0xC6) it is given. Packets
 * are AES/CBC with the session password, as the app's BoltBleManager expects them.
 */
class FakeBoltCharger(
    val mac: String,
    private val bleName: String,
    private var deviceKey: String,
    firmwareInfo: String
) {
    /** What the charger reports of itself: firmware version, activation state (1 set up, 2 activated), charger id. */
    var firmwareInfo = firmwareInfo
        private set
    /** Booking types of the 0xA1 commands received, in order (1 on, 2 off, 4 set booking id, 5 end). */
    val commands = mutableListOf<Int>()
    var bookingId = ""
    /** Energy of the current booking, in the charger's unit of 1/100 Wh. */
    var energy = 0L
    /** The firmware image an update sent, as far as it came. */
    var firmwareImage = byteArrayOf()
    private var firmwareSize = 0
    /** The certificates written (1 the device's, 2 the CA's, 3 the private key), as far as each came. */
    val certificates = mutableMapOf<Int, ByteArray>()
    private var certificateSize = 0
    var wifiSsid = ""
    var wifiPassword = ""
    var reboots = 0
    private var sessionKey: String? = null
    private lateinit var gatt: BluetoothGatt
    private val main = Handler(Looper.getMainLooper())

    private val housekeeping = characteristic(HOUSEKEEPING) { onHousekeepingWrite(it) }
    private val command = characteristic(COMMAND) { onCommandWrite(it) }
    private val chargerLog: BluetoothGattCharacteristic = characteristic(CHARGER_LOG) { onLogRequest(it) }

    /** Charging summaries the charger holds ('I' packets), sent on the app's summary-log request (0xA6). */
    val summaryLogs = mutableListOf<ByteArray>()
    /** How long the charger takes to read a log out of its memory before it answers. */
    var logReadOutMillis = 0L
    private val firmware = characteristic(FIRMWARE_INFO) {}
    private val ota = characteristic(OTA) { onOtaWrite(it) }

    /** Puts the charger in range: a scan finds it, and a connection to it reaches this charger. */
    fun advertise() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val device = adapter.getRemoteDevice(mac)
        shadowOf(device).setName(bleName)
        shadowOf(device).setGattConnectionInterceptor { newGatt -> accept(newGatt) }
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -60, 0))
    }

    /** The charger drops the link, as when it goes out of range or loses power. */
    fun disconnect() = shadowOf(gatt).notifyDisconnection(mac)

    private fun accept(newGatt: BluetoothGatt) {
        gatt = newGatt
        val shadow = shadowOf(newGatt)
        firmware.value = EncryptionHelper.encryptBytes(firmwareInfo.toByteArray(), FACTORY_KEY)
        shadow.addDiscoverableService(BluetoothGattService(MAIN_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            listOf(command, housekeeping, firmware, chargerLog).forEach { addCharacteristic(it) }
        })
        shadow.addDiscoverableService(BluetoothGattService(OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
            addCharacteristic(ota)
        })
        listOf(command, housekeeping, chargerLog, ota).forEach { shadow.allowCharacteristicNotification(it) }
        main.post { shadow.notifyConnection(mac) }
    }

    private fun onHousekeepingWrite(packet: ByteArray) {
        if (packet[0] == 0xDF.toByte()) return activate(packet)
        // An update starts: the charger gets ready for the image.
        if (packet[0] == 0xA4.toByte()) notify(housekeeping, byteArrayOf(0xB5.toByte()))
        // A certificate write starts: the charger gets ready for it.
        if (packet[0] == 0xA9.toByte()) notify(housekeeping, byteArrayOf(0xB9.toByte()))
        if (packet[0] == 0xF1.toByte() || packet[0] == 0xC3.toByte()) return configure(packet)
        if (packet[0] == 0xC6.toByte()) reboots++
        if (packet[0] != 0xDA.toByte()) return
        // Handshake: the app's session password and time, under this charger's key; sent back under the password.
        val plain = EncryptionHelper.decryptBytes(packet.copyOfRange(1, packet.size), deviceKey)
        sessionKey = Base64.encodeToString(plain.copyOfRange(0, 16), Base64.URL_SAFE or Base64.NO_WRAP)
        notify(housekeeping, byteArrayOf(0xDA.toByte()) + EncryptionHelper.encryptBytes(plain, sessionKey))
    }

    /**
     * Activation (0xDF, the payload's length, then under the session password: the password, the charger's new key,
     * 0x02, the id's length, the charger id, a checksum): the charger keeps the key and the id and reports itself
     * activated from its next connection on.
     */
    private fun activate(packet: ByteArray) {
        val plain = EncryptionHelper.decryptBytes(packet.copyOfRange(2, packet.size), sessionKey)
        deviceKey = Base64.encodeToString(plain.copyOfRange(16, 32), Base64.URL_SAFE or Base64.NO_WRAP)
        val fields = firmwareInfo.split(",").toMutableList()
        fields[1] = "2"
        fields[2] = String(plain, 34, plain[33].toInt())
        firmwareInfo = fields.joinToString(",")
        // A Lite's activation carries its communication mode after the id.
        setInfo(4, plain[34 + plain[33]].toString())
    }

    /**
     * Wi-Fi credentials (0xF1, under the session password: the SSID's length, the SSID, the password's length, the
     * password), which the charger then reports saved (3), or the communication mode (0xC3: 1 BLE, 2 Wi-Fi, 3 SIM).
     */
    private fun configure(packet: ByteArray) {
        val plain = EncryptionHelper.decryptBytes(packet.copyOfRange(1, packet.size), sessionKey)
        if (packet[0] == 0xC3.toByte()) return setInfo(4, plain[0].toString())
        wifiSsid = String(plain, 1, plain[0].toInt())
        wifiPassword = String(plain, 2 + plain[0], plain[1 + plain[0]].toInt())
        setInfo(8, "3")
    }

    /** Sets a field of what a 5.x charger reports of itself (4 communication mode, 7 certificates, 8 credentials). */
    private fun setInfo(field: Int, value: String) {
        val fields = firmwareInfo.split(",").toMutableList()
        if (fields.size <= field) return
        fields[field] = value
        firmwareInfo = fields.joinToString(",")
    }

    private fun onCommandWrite(packet: ByteArray) {
        when (packet[0]) {
            0xA1.toByte() -> {
                val control = EncryptionHelper.decryptBytes(packet.copyOfRange(2, packet.size), sessionKey)
                val idLength = control[0].toInt()
                bookingId = String(control, 1, idLength)
                val type = control[idLength + 1].toInt()
                commands += type
                // The power state the charger answers with: on, off, booking id set, booking ended.
                val state = when (type) { 1 -> 1; 2 -> 2; 4 -> 4; else -> 5 }
                notify(housekeeping, byteArrayOf(0xB1.toByte()) + encrypted(byteArrayOf(0, 0, 0, 0, state.toByte())))
            }
            0xA2.toByte() -> if (packet[1] == 1.toByte()) {
                val id = bookingId.toByteArray()
                val info = byteArrayOf(1, id.size.toByte()) + id + ByteBuffer.allocate(4).putInt(energy.toInt()).array()
                notify(housekeeping, byteArrayOf(0xB2.toByte()) + encrypted(info))
            }
        }
    }

    /** The image's size (0xA6), its chunks (0xA7: length, bytes, sum of the bytes) each acknowledged with the sum, its end (0xA8). */
    private fun onOtaWrite(packet: ByteArray) {
        when (packet[0]) {
            0xA6.toByte() -> {
                firmwareSize = ByteBuffer.wrap(packet, 1, 4).int
                firmwareImage = byteArrayOf()
                notify(ota, byteArrayOf(0xB6.toByte()))
            }
            0xA7.toByte() -> {
                val chunk = chunk(packet)
                firmwareImage += chunk
                notify(ota, byteArrayOf(0xB7.toByte(), sum(chunk)))
            }
            0xA8.toByte() -> notify(ota, byteArrayOf(0xB8.toByte(), if (firmwareImage.size == firmwareSize) 1 else 0))
            else -> if (packet[0].toInt() and 0xff shr 4 in 1..3) onCertificateWrite(packet)
        }
    }

    /**
     * Certificate n (the high half of the first byte): its size (0xnA, answered 0xnB), its chunks (0xnC, as the
     * image's) each acknowledged with the sum (0xnD), its end (0xnE, answered 0xnF, 1 when whole). With the private
     * key whole the charger reports its certificates written (7).
     */
    private fun onCertificateWrite(packet: ByteArray) {
        val n = packet[0].toInt() shr 4
        val answer = n shl 4
        when (packet[0].toInt() and 0x0f) {
            0xA -> {
                certificateSize = ByteBuffer.wrap(packet, 1, 4).int
                certificates[n] = byteArrayOf()
                notify(ota, byteArrayOf((answer + 0xB).toByte()))
            }
            0xC -> {
                val chunk = chunk(packet)
                certificates[n] = certificates.getValue(n) + chunk
                notify(ota, byteArrayOf((answer + 0xD).toByte(), sum(chunk)))
            }
            0xE -> {
                val whole = certificates[n]?.size == certificateSize
                if (whole && n == 3) setInfo(7, "7")
                notify(ota, byteArrayOf((answer + 0xF).toByte(), if (whole) 1 else 0))
            }
        }
    }

    /** A chunk's bytes (after their count plus one, in two bytes). */
    private fun chunk(packet: ByteArray) = packet.copyOfRange(3, 2 + (packet[1].toInt() and 0xff shl 8 or (packet[2].toInt() and 0xff)))

    private fun sum(bytes: ByteArray) = bytes.sumOf { it.toInt() and 0xff }.toByte()

    /** A heartbeat: the charger's power state, which makes the app ask for the booking's energy. */
    fun heartbeat(powerState: Int) {
        val body = byteArrayOf(1, powerState.toByte(), 0, 0, 0, 0, 0) + firmwareInfo.split(",")[0].padEnd(5).toByteArray()
        notify(housekeeping, byteArrayOf(0xB4.toByte()) + encrypted(body))
    }

    /** A log request: the logs asked for, then SYNCED. */
    private fun onLogRequest(request: ByteArray) {
        val packets = (if (request[0] == 0xA6.toByte()) summaryLogs else emptyList()) + "SYNCED".toByteArray()
        main.postDelayed({ packets.forEach { notify(chargerLogChar(), it) } }, logReadOutMillis)
    }

    private fun encrypted(bytes: ByteArray) = EncryptionHelper.encryptBytes(bytes, sessionKey)

    private fun chargerLogChar(): BluetoothGattCharacteristic = chargerLog

    private fun notify(characteristic: BluetoothGattCharacteristic, value: ByteArray) {
        main.post { shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic, value) }
    }

    /** A characteristic that hands every value the app writes to [onWrite]. */
    private fun characteristic(uuid: UUID, onWrite: (ByteArray) -> Unit): BluetoothGattCharacteristic {
        val properties = BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
            BluetoothGattCharacteristic.PROPERTY_NOTIFY
        val permissions = BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
        return object : BluetoothGattCharacteristic(uuid, properties, permissions) {
            override fun setValue(value: ByteArray?): Boolean {
                val set = super.setValue(value)
                if (value != null) main.post { onWrite(value) }
                return set
            }
        }.apply {
            addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
        }
    }

    companion object {
        private val MAIN_SERVICE = UUID.fromString("4fafc201-1fb5-459e-8fcc-c5c9c331914b")
        private val COMMAND = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26b8")
        private val HOUSEKEEPING = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a8")
        private val FIRMWARE_INFO = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b12a4")
        private val CHARGER_LOG = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b12b4")
        private val OTA_SERVICE = UUID.fromString("d804b643-6ce7-4e81-9f8a-ce0f699085eb")
        private val OTA = UUID.fromString("d804b644-6ce7-4e81-9f8a-ce0f699085eb")
        private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /** The key a charger's firmware info is encrypted with before the charger is activated (BoltBleManager's). */
        private val FACTORY_KEY = Base64.encodeToString("YOUR_AES_KEY_16B".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
    }
}
