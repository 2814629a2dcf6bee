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
 * booking type), booking-energy requests (0xA2) and log syncs (with the summaries it holds). Packets are AES/CBC
 * with the session password, as the app's BoltBleManager expects them.
 */
class FakeBoltCharger(
    val mac: String,
    private val bleName: String,
    private val deviceKey: String,
    private val firmwareInfo: String
) {
    /** Booking types of the 0xA1 commands received, in order (1 on, 2 off, 4 set booking id, 5 end). */
    val commands = mutableListOf<Int>()
    var bookingId = ""
    /** Energy of the current booking, in the charger's unit of 1/100 Wh. */
    var energy = 0L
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
    private val ota = characteristic(OTA) {}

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
        if (packet[0] != 0xDA.toByte()) return
        // Handshake: the app's session password and time, under this charger's key; sent back under the password.
        val plain = EncryptionHelper.decryptBytes(packet.copyOfRange(1, packet.size), deviceKey)
        sessionKey = Base64.encodeToString(plain.copyOfRange(0, 16), Base64.URL_SAFE or Base64.NO_WRAP)
        notify(housekeeping, byteArrayOf(0xDA.toByte()) + EncryptionHelper.encryptBytes(plain, sessionKey))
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
