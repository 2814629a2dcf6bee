/*
 * Manages a Bluetooth LE link to a charger and runs every exchange with it: connection, an
 * encrypted handshake, booking commands, heartbeats, charging-log sync, firmware OTA and
 * certificate writes. After a connection, the firmware-info characteristic is read and decrypted.
 * That read chooses the handshake key and starts the handshake. The handshake creates a random
 * 16-byte session password, and every later encrypted command uses its Base64 form as the key.
 * Replies arrive as notifications on four characteristics, and their first byte selects a branch
 * in one of four dispatchers. Those dispatchers update shared flags, cursors and maps, and call
 * listeners, so the order of calls and of notifications decides what happens. Most follow-up
 * writes are posted with delays to a handler on the main looper.
 */
package com.selviLix.android.ble;

import static com.selviLix.android.ble.Utils.ByteArraytoHex;
import static com.selviLix.android.ble.Utils.byteArrayToHexString;
import static com.selviLix.android.ble.Utils.byteToASCII;
import static com.selviLix.android.ble.Utils.hexStringToByteArray;
import static com.selviLix.android.ble.security.EncryptionHelper.decryptBytes;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.selviLix.android.R;
import com.selviLix.android.ble.callback.ActivationStatusListener;
import com.selviLix.android.ble.callback.BleManagerCallback;
import com.selviLix.android.ble.callback.BoltBleManagerCallbacks;
import com.selviLix.android.ble.callback.BoltLiteActivationStatusListener;
import com.selviLix.android.ble.callback.ChargerBookingCommandsListener;
import com.selviLix.android.ble.callback.LogsSyncCallbacks;
import com.selviLix.android.ble.callback.OtaStatusListener;
import com.selviLix.android.ble.security.EncryptionHelper;
import com.selviLix.android.utilities.BookingTypeForFirmware;
import com.selviLix.android.utilities.Version;

import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.data.Data;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Acts as the Nordic BleManager for the charger and as its own gatt callback target. Listeners are
 * stored in fields by each public entry point and then called from notification handlers, so a
 * later call with a different listener takes over the replies for earlier requests of the same
 * kind.
 */
public class BoltBleManager extends BleManager implements BoltBleManagerCallbacks {

    /**
     * Status strings passed to LogsSyncCallbacks. The IN_PROGRESS values are sent with false when
     * a new sync is refused, and the COMPLETE values are sent with true when the sync-end marker
     * arrives on the charger log characteristic.
     */
    public static final String CHARGING_SUMMARY_SYNC_IN_PROGRESS = "charging_summary_sync_in_progress";
    public static final String CHARGING_SUMMARY_SYNC_COMPLETE = "charging_summary_sync_complete";
    public static final String CHARGING_DETAIL_SYNC_IN_PROGRESS = "charging_detail_sync_in_progress";
    public static final String CHARGING_DETAIL_SYNC_COMPLETE = "charging_detail_sync_complete";

    public static final String CHARGING_EVENT_PACKETS_SYNC_IN_PROGRESS = "charging_event_packets_sync_in_progress";
    public static final String CHARGING_EVENT_PACKETS_SYNC_COMPLETE = "charging_event_packets_sync_complete";

    public static final String CHARGING_POWER_PACKETS_SYNC_IN_PROGRESS = "charging_power_packets_sync_in_progress";
    public static final String CHARGING_POWER_PACKETS_SYNC_COMPLETE = "charging_power_packets_sync_complete";

    /**
     * Bound to the main looper, so every posted step and every delayed retry or follow-up write
     * runs on the main thread, in the order the delays put them in.
     */
    private final Handler mHandler;
    /**
     * Key derived from a fixed 16-byte string, encoded as URL-safe Base64 without line wrap, the
     * same encoding used for the session password. It always decrypts the firmware-info packet, is
     * used for the handshake when the charger is not activated, and replaces a null key in
     * connectToDevice.
     */
    private final String mDefaultAESKey = Base64.encodeToString("YOUR_AES_KEY_16B".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
    private Context context;
    /**
     * Time in milliseconds, counted from onDeviceConnected, within which the handshake must finish
     * before the link is dropped.
     */
    private final int AUTHENTICATION_TIME_LIMIT = 30000;
    /**
     * Raw decrypted comma-separated firmware-info text, kept for logging and reset to empty when
     * the session is cleared.
     */
    private String mFirmwareInfoString = "";
    private String mCurrentBookingInfoString;
    private String mPreviousBookingInfoString;
    /**
     * Each log map is keyed by booking ID (the power map by charger UID). Each value is the Base64
     * of one or more raw packets, joined with CHARGING_LOG_PACKET_DELIMITER. The matching start
     * method replaces its map with a new empty map.
     */
    private HashMap<String, String> mChargingDetailHashMap;
    private HashMap<String, String> mChargingSummaryHashMap;
    private HashMap<String, String> mChargingEventHashMap;

    private HashMap<String, String> mChargerPowerPacketHashMap;
    /**
     * Booking ID taken from the latest 'F' or 'E' packet; the 'C' and 'N' packets that follow
     * carry no ID and are appended under this one.
     */
    private String mBookingIdBeingSynced;
    private LogsSyncCallbacks logsSyncCallbacks;
    private final int BOOKING_TYPE_CURRENT = 1;
    private final int BOOKING_TYPE_PREVIOUS = 2;
    /**
     * Filled from field 0 of the firmware info and overwritten by each heartbeat, so the version
     * gates on log sync and error codes follow the most recent packet.
     */
    private String mChargerFirmwareVersion = "";
    /**
     * Taken from field 1 of the firmware info; only STATE_ACTIVATED changes behaviour here, by
     * selecting the device key for the handshake and enabling heartbeat error-code parsing.
     */
    private int mChargerActivationState = 0;
    private String mChargerUID = "";
    private String mPcbVersion = "";
    private int mChargerCommunicationMode = 0;
    private int mChargerAuthenticationMode = 0;
    private int mChargerSoftButtonMode = 0;
    /**
     * Certificate and credential status values, stored as parsed integers from fields 7 and 8 of
     * firmware info. They are only exposed through getters.
     */
    private int mMqttCertificate = 0;
    private int mCredentialStatus = 0;
    public final static int STATE_INITIALIZED = 1;
    public final static int STATE_ACTIVATED = 2;

    /**
     * The heartbeat state comes from byte 1 of each decrypted 0xB4 packet and is compared with
     * HeartBeatPktChargerPowerState ordinals. The command-write state further down comes from byte
     * 4 of a 0xB1 packet and is compared with ChargerWriteCommandResponsePowerState ordinals. The
     * timestamps record when each state was last received.
     */
    private int heartbeatPktChargerPowerState = 0;
    private long heartbeatPktChargerPowerStateTimestamp = 0;
    private int cmdWriteChargerPowerState = 0;
    private long cmdWriteChargerPowerStateTimestamp = 0;
    /**
     * A single list that is cleared and refilled on every qualifying heartbeat. The same instance
     * is handed to the listener each time, so a listener that keeps the reference sees it change.
     */
    private ArrayList<ErrorCodeChargerOffState> errorCodesList = new ArrayList<>();
    /**
     * Separator placed between Base64-encoded packets when several packets for one booking are
     * joined into one map value.
     */
    private final String CHARGING_LOG_PACKET_DELIMITER = "<pkt-brk>";
    /**
     * mDeviceAESKey holds the key given to connectToDevice. mAesKeyToBeUsed is the handshake key
     * picked from it or from the default key after firmware info is parsed, and stays null until
     * then.
     */
    private String mDeviceAESKey = null;
    private String mAesKeyToBeUsed = null;

    /**
     * Assigned in isRequiredServiceSupported once services are discovered; every write and
     * notification setup depends on them being set first.
     */
    private BluetoothGattCharacteristic mCommandCharacteristic, mHouseKeepingCharacteristic,
            mOtaCharacteristic, mFirmwareInfoCharacteristic, mChargerLogCharacteristic;

    /**
     * Minimum firmware versions compared through Version.compareTo: 2.0.0 gates summary and detail
     * log sync, and 5.0.0 gates event and power sync plus the extended firmware-info fields.
     */
    private String VERSION_2_0_0 = "2.0.0";
    private String VERSION_3_0_0 = "3.0.0";
    private String VERSION_5_0_0 = "5.0.0";


    /**
     * Registers this object as its own gatt callback target and keeps the callback that receives
     * connection and authentication events.
     */
    public BoltBleManager(final Context context, BleManagerCallback callback) {

        super(context);
        this.context = context;
        mHandler = new Handler(Looper.getMainLooper());
        setGattCallbacks(this);
        mBleManagerCallback = callback;

    }

    /**
     * Static, so it is shared by every instance. The 30-second check posted on connect compares it
     * with its captured copy, which lets a newer connection make an older pending check do
     * nothing.
     */
    private static long mBluetoothConnectedTimestamp;

    /**
     * UUIDs of the main service and its command, housekeeping, firmware-info and charger-log
     * characteristics; the OTA service below has a separate UUID and holds a single
     * characteristic.
     */
    private static final UUID MAIN_SERVICE_UUID = UUID.fromString("4fafc201-1fb5-459e-8fcc-c5c9c331914b");
    private static final UUID UART_COMMAND_CHARACTERISTIC_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26b8");
    private static final UUID UART_HOUSE_KEEPING_CHARACTERISTIC_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b26a8");
    private static final UUID UART_FIRMWARE_INFO_CHARACTERISTIC_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b12a4");
    private static final UUID UART_CHARGER_LOG_CHARACTERISTIC_UUID = UUID.fromString("beb5483e-36e1-4688-b7f5-ea07361b12b4");

    private static final UUID OTA_SERVICE_UUID = UUID.fromString("d804b643-6ce7-4e81-9f8a-ce0f699085eb");
    private static final UUID UART_OTA_CHARACTERISTIC_UUID = UUID.fromString("d804b644-6ce7-4e81-9f8a-ce0f699085eb");

    private ActivationStatusListener mActivationStatusListener;
    private ChargerBookingCommandsListener chargerBookingCommandsListener;
    private BoltLiteActivationStatusListener mBoltLiteActivationStatusListener;
    private final BleManagerCallback mBleManagerCallback;
    private OtaStatusListener mOtaStatusListener;
    private File mOtaFile;
    private File mCertificateFile;
    private File mDeviceCertFile;
    private File mDeviceCACertFile;
    private File mPrivateKeyFile;
    /**
     * mOtaFileBytes holds the whole firmware image. mCertificateFileBytes is reused for each of
     * the three certificate transfers in turn, so one transfer must end before the next loads its
     * file.
     */
    private byte[] mOtaFileBytes;
    private byte[] mCertificateFileBytes;
    /**
     * The encrypted handshake payload as sent, kept so the 0xDA reply can be checked against it.
     */
    private byte[] mSentEncryptedBytes;
    /**
     * Sixteen random bytes created for each handshake. Its URL-safe Base64 string is the key for
     * every command and reply after authentication. It is set to null when the session is cleared,
     * after which the encrypting methods fail.
     */
    private byte[] mSessionPassword;
    /**
     * mIsAuthenticationInProgress is set when the handshake is sent and cleared on success;
     * together with mIsAuthenticationComplete it drives the 30-second timeout check.
     */
    private boolean mIsAuthenticationInProgress = false;
    private boolean mIsAuthenticationComplete = false;
    private boolean mIsActivationWriteInProgress = false;

    /**
     * Each booking command sets two flags. The write* flag routes the result of the GATT write to
     * an on...CmdWrite callback, and the is...Requested flag routes the later 0xB1 state reply to
     * the matching result callback.
     */
    private boolean isStartChargingRequested = false;
    private boolean writeStartChargingCmd = false;

    private boolean isPauseChargingRequested = false;
    private boolean writePauseChargingCmd = false;

    private boolean isEndChargingRequested = false;
    private boolean writeEndChargingCmd = false;

    private boolean isSetBookingIDRequested = false;
    private boolean writeSetBookingIdCmd = false;

    /**
     * OTA and certificate flags decide how the shared 0xB9 reply and the chunk sender act, and
     * which end marker is sent; the in-progress flags are checked in a fixed order: device cert,
     * then CA cert, then private key.
     */
    private boolean mIsOtaInProgress = false;
    private boolean mIsOtaComplete = false;
    private boolean mIsDeviceCertWriteInProgress = false;
    private boolean mIsDeviceCertWriteComplete = false;
    private boolean mIsDeviceCACertWriteInProgress = false;
    private boolean mIsDeviceCAWriteComplete = false;
    private boolean mIsPrivateKeyWriteInProgress = false;
    private boolean mIsPrivateKeyWriteComplete = false;
    /**
     * Transfer cursor shared by OTA and certificate writes. The position is the count of bytes
     * acknowledged, the next field is the size of the chunk in flight, and the checksum is the one
     * sent with that chunk.
     */
    private int mCurrentBytePosition = 0;
    private int mFileBytesSentInLastPacket = 0;
    private byte mLastCheckSum = 0;

    private boolean mIsChargingDetailSyncInProgress = false;
    private boolean mIsChargingSummarySyncInProgress = false;
    private boolean mIsChargingEventPacketsSyncInProgress = false;

    private boolean mIsChargingPowerPacketsSyncInProgress = false;
    private String deviceCertPath = "";
    private String deviceCACertPath = "";
    private String privateKeyPath  = "";

    /**
     * Loads the whole image into memory and asks the charger to begin. The OTA exchange goes: 0xA4
     * on housekeeping, 0xB5 reply, a 0xA6 size packet, 0xB6, 0xA7 chunks each acknowledged by
     * 0xB7, then 0xA8 and a final 0xB8 status.
     */
    public void startOTA(String filePath, OtaStatusListener otaStatusListener) {

        mOtaStatusListener = otaStatusListener;
        mOtaFile = new File(filePath);
        // The file length is cast to int and read in a single read call, so the image has to fit
        // in an int-sized array.
        mOtaFileBytes = new byte[(int) mOtaFile.length()];

        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(mOtaFile))) {
            bufferedInputStream.read(mOtaFileBytes, 0, mOtaFileBytes.length);

        } catch (FileNotFoundException e) {
            otaStatusListener.onOtaError(context.getString(R.string.ota_file_not_found));
            return;
        } catch (IOException e) {
            otaStatusListener.onOtaError(context.getString(R.string.io_exception));
            return;
        }

        // Refuses to start while the last heartbeat reported charging in progress; the file has
        // already been read at this point, but no flag or write changes.
        if(heartbeatPktChargerPowerState == HeartBeatPktChargerPowerState.CHARGING_IN_PROGRESS.ordinal()) {
            otaStatusListener.onOtaError(context.getString(R.string.ota_charger_on_error));
            return;
        }

        mIsOtaInProgress = true;
        mIsOtaComplete = false;
        // 0xA4 asks the charger to enter OTA mode; the follow-up steps run only when it answers
        // 0xB5 while mIsOtaInProgress is set.
        byte[] initiateOtaBytes = {(byte) 0xA4};
        writeDataToHouseKeepingCharacteristic(initiateOtaBytes, "start OTA");
    }

    /**
     * Turns off notifications on the command, housekeeping and OTA characteristics, then queues
     * the disconnect. The Nordic queue runs these requests in order, so the disconnect waits until
     * the three disable requests have run.
     */
    public void disconnectFromDevice(final SuccessCallback successCallback, final FailCallback failCallback) {

        Timber.d("disconnectFromDevice called");
        disableNotifications(mCommandCharacteristic).enqueue();
        disableNotifications(mHouseKeepingCharacteristic).enqueue();
        disableNotifications(mOtaCharacteristic).enqueue();

        disconnect().done(successCallback)
                .fail(failCallback)
                .enqueue();
    }

    /**
     * Writes with acknowledgement on the housekeeping characteristic. The caller name is used on
     * failure to tell a handshake write from other writes, and mIsActivationWriteInProgress turns
     * the write result into the activation listener's result.
     */
    private void writeDataToHouseKeepingCharacteristic(byte[] data, String callingMethodName) {

        writeCharacteristic(mHouseKeepingCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done(new SuccessCallback() {
                    @Override
                    public void onRequestCompleted(@NonNull BluetoothDevice device) {

                        Timber.d("activateBoltLiteCharger house_keeping_write_successful\n" +
                                "callingMethodName: %s", callingMethodName);
                        // Only the activation methods set this flag, so only they get a result
                        // here; other housekeeping writes report success through later
                        // notifications.
                        if (mIsActivationWriteInProgress) {

                            mIsActivationWriteInProgress = false;
                            mActivationStatusListener.result(true);
                        }
                    }
                }).fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {

                        Timber.d("activateBoltLiteCharger house_keeping_write_fail with status : " + status);
                        // Matches the literal caller name passed by initiateHandshake; renaming
                        // that argument would stop the handshake-failure callback.
                        if(Objects.equals(callingMethodName, "initiateHandshake")) {

                            if(chargerBookingCommandsListener != null) {
                                chargerBookingCommandsListener.onHandshakeInitiated(false,"initiateHandshake: command write request failed");
                            }
                        }
                        if (mIsActivationWriteInProgress) {

                            mIsActivationWriteInProgress = false;
                            mActivationStatusListener.result(false);
                        }
                    }
                }).enqueue();
    }

    /**
     * Checks the four sync flags in a fixed order (summary, event, power, detail). The first one
     * set makes it report that kind of sync as still in progress to the new callback and return
     * true, so at most one callback is made.
     */
    public boolean isLogSyncAlreadyInProgress(LogsSyncCallbacks chargingSyncCallback) {
        if (mIsChargingSummarySyncInProgress) {
            chargingSyncCallback.onSummarySyncComplete(false, CHARGING_SUMMARY_SYNC_IN_PROGRESS);
            return true;
        } else if (mIsChargingEventPacketsSyncInProgress) {
            chargingSyncCallback.onEventSyncComplete(false, CHARGING_EVENT_PACKETS_SYNC_IN_PROGRESS);
            return true;
        } else if (mIsChargingPowerPacketsSyncInProgress) {
            chargingSyncCallback.onPowerSyncComplete(false, CHARGING_POWER_PACKETS_SYNC_IN_PROGRESS);
            return true;
        } else if (mIsChargingDetailSyncInProgress) {
            chargingSyncCallback.onDetailSyncComplete(false, CHARGING_DETAIL_SYNC_IN_PROGRESS);
            return true;
        }
        return false;
    }

    /**
     * Runs only when the known firmware version is 2.0.0 or higher. For example, "1.9.0", or an
     * empty version before firmware info is read, returns without any callback. A refused start
     * leaves the current callback and map untouched.
     */
    public void startChargingSummarySync(LogsSyncCallbacks chargingSyncCallback) {

        if(mChargerFirmwareVersion != null && !mChargerFirmwareVersion.isEmpty()
                && new Version(mChargerFirmwareVersion).compareTo(new Version(VERSION_2_0_0)) >= 0) {
            if (isLogSyncAlreadyInProgress(chargingSyncCallback)) {
                return;
            }
            logsSyncCallbacks = chargingSyncCallback;
            mIsChargingSummarySyncInProgress = true;
            // A new map per sync, so getChargingSummaryHashMap returns only packets from the
            // latest run; the 0xA6 request is written to the charger log characteristic.
            mChargingSummaryHashMap = new HashMap<>();
            byte[] startChargingSummarySyncBytes = {(byte) 0xA6};
            writeDataToChargerLogCharacteristic(startChargingSummarySyncBytes);
        }
    }

    /**
     * Same pattern with a 5.0.0 minimum: stores the callback, sets the event-sync flag, replaces
     * the event map and writes 0xA7 to the charger log characteristic.
     */
    public void startChargingEventPacketSync(LogsSyncCallbacks chargingSyncCallback) {

        if(mChargerFirmwareVersion != null && !mChargerFirmwareVersion.isEmpty()
                && new Version(mChargerFirmwareVersion).compareTo(new Version(VERSION_5_0_0)) >= 0) {
            if (isLogSyncAlreadyInProgress(chargingSyncCallback)) {
                return;
            }

            logsSyncCallbacks = chargingSyncCallback;
            mIsChargingEventPacketsSyncInProgress = true;
            mChargingEventHashMap = new HashMap<>();
            byte[] startChargingDetailSyncBytes = {(byte) 0xA7};
            writeDataToChargerLogCharacteristic(startChargingDetailSyncBytes);
        }
    }

    /**
     * Same pattern with a 5.0.0 minimum, using the power-packet map and request byte 0xA8.
     */
    public void startChargingPowerPacketSync(LogsSyncCallbacks chargingSyncCallback) {

        if(mChargerFirmwareVersion != null && !mChargerFirmwareVersion.isEmpty()
                && new Version(mChargerFirmwareVersion).compareTo(new Version(VERSION_5_0_0)) >= 0) {
            if (isLogSyncAlreadyInProgress(chargingSyncCallback)) {
                return;
            }

            logsSyncCallbacks = chargingSyncCallback;
            mIsChargingPowerPacketsSyncInProgress = true;
            mChargerPowerPacketHashMap = new HashMap<>();
            byte[] startChargingDetailSyncBytes = {(byte) 0xA8};
            writeDataToChargerLogCharacteristic(startChargingDetailSyncBytes);
        }
    }

    /**
     * Same pattern with a 2.0.0 minimum, using the detail map and request byte 0xA5; the replies
     * are 'F' and 'C' packets.
     */
    public void startChargingDetailSync(LogsSyncCallbacks chargingSyncCallback) {

        if(mChargerFirmwareVersion != null && !mChargerFirmwareVersion.isEmpty()
                && new Version(mChargerFirmwareVersion).compareTo(new Version(VERSION_2_0_0)) >= 0) {
            if (isLogSyncAlreadyInProgress(chargingSyncCallback)) {
                return;
            }

            logsSyncCallbacks = chargingSyncCallback;
            mIsChargingDetailSyncInProgress = true;
            mChargingDetailHashMap = new HashMap<>();
            byte[] startChargingDetailSyncBytes = {(byte) 0xA5};
            writeDataToChargerLogCharacteristic(startChargingDetailSyncBytes);
        }
    }

    /**
     * Builds the plain control block: UID length byte, UID bytes, booking type 1, clock enable 1,
     * and the booking time as 4 bytes. For example, UID "ABC" gives 3+1+1+1+4 = 10 bytes. The
     * block is then encrypted with the session password and sent on the command characteristic as
     * 0xA1, encrypted length, encrypted bytes.
     */
    public void turnChargerOn(String UID, int bookingTimeInSecs, ChargerBookingCommandsListener chargerBookingCmdsListener) {

        chargerBookingCommandsListener = chargerBookingCmdsListener;
        writeStartChargingCmd = true;
        isStartChargingRequested = true;
        Timber.d("Turning Charger on for " + bookingTimeInSecs + " seconds ");
        int bookingType = 1;
        int bookingClockEnable = 1;
        byte[] uidByteArray = UID.getBytes();
        int controlByteArrayLength = uidByteArray.length + 1 + 1 + 1 + 4;
        byte[] controlByteArray = new byte[controlByteArrayLength];

        controlByteArray[0] = (byte) uidByteArray.length;
        System.arraycopy(uidByteArray, 0, controlByteArray, 1, uidByteArray.length);
        controlByteArray[uidByteArray.length + 1] = (byte) bookingType;
        controlByteArray[uidByteArray.length + 1 + 1] = (byte) bookingClockEnable;
        // The seconds are written big-endian by padding their hex text to 8 digits: 3600 gives
        // "e10", padded to "00000e10", so the last four bytes are 00 00 0E 10.
        System.arraycopy(hexStringToByteArray(StringUtils.leftPad(Long.toHexString(bookingTimeInSecs), 8, '0')), 0, controlByteArray, uidByteArray.length + 1 + 1 + 1, 4);
        try {
            // Any exception from encrypting lands in the catch below, including the one raised
            // when no handshake has set mSessionPassword.
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] startBookingCommandByteArray = new byte[encryptedBytes.length + 2];
            startBookingCommandByteArray[0] = (byte) 0xA1; //beginning of command
            // The length byte is the encrypted length cast to byte, so lengths above 255 do not
            // fit in it.
            startBookingCommandByteArray[1] = (byte) encryptedBytes.length;
            System.arraycopy(encryptedBytes, 0, startBookingCommandByteArray, 2, encryptedBytes.length);
            writeDataToCommandCharacteristic(startBookingCommandByteArray);
            Timber.d("String sent : %s", ByteArraytoHex(startBookingCommandByteArray));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));

        } catch (Exception e) {
            isStartChargingRequested = false;
            // The write flag set above is still true, so this call reports
            // onChargingCmdWrite(false) and clears it.
            checkCommandsRequestedAndInvokeCallback(false, "command write failed");
        }
    }

    /**
     * Same frame as turnChargerOn, with booking type 2, the clock off and a zero time; the 0xB1
     * reply counts as success only when it reports CHARGER_OFF.
     */
    public void turnChargerOff(String UID, ChargerBookingCommandsListener chargerBookingCmdsListener) {

        chargerBookingCommandsListener = chargerBookingCmdsListener;
        writePauseChargingCmd = true;
        isPauseChargingRequested = true;
        int bookingType = 2;
        int bookingClockEnable = 0;
        byte[] uidByteArray = UID.getBytes();
        int controlByteArrayLength = uidByteArray.length + 1 + 1 + 1 + 4;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        int bookingTimeInSecs = 0;

        controlByteArray[0] = (byte) uidByteArray.length;
        System.arraycopy(uidByteArray, 0, controlByteArray, 1, uidByteArray.length);
        controlByteArray[uidByteArray.length + 1] = (byte) bookingType;
        controlByteArray[uidByteArray.length + 1 + 1] = (byte) bookingClockEnable;
        System.arraycopy(hexStringToByteArray(StringUtils.leftPad(Long.toHexString(bookingTimeInSecs), 8, '0')), 0, controlByteArray, uidByteArray.length + 1 + 1 + 1, 4);
        try {
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] startBookingCommandByteArray = new byte[encryptedBytes.length + 2];
            startBookingCommandByteArray[0] = (byte) 0xA1; //beginning of command
            startBookingCommandByteArray[1] = (byte) encryptedBytes.length;
            System.arraycopy(encryptedBytes, 0, startBookingCommandByteArray, 2, encryptedBytes.length);
            writeDataToCommandCharacteristic(startBookingCommandByteArray);
            Timber.d("String sent : %s", ByteArraytoHex(startBookingCommandByteArray));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));

        } catch (Exception e) {
            isPauseChargingRequested = false;
            checkCommandsRequestedAndInvokeCallback(false, "command write failed");
        }
    }

    /**
     * Same frame with booking type 5 and a zero time; the 0xB1 reply counts as success for either
     * BOOKING_ENDED or CHARGER_OFF.
     */
    public void sendEndBookingCommandToCharger(String UID, ChargerBookingCommandsListener chargerBookingCmdsListener) {
        chargerBookingCommandsListener = chargerBookingCmdsListener;
        writeEndChargingCmd = true;
        isEndChargingRequested = true;

        Timber.d("Sending end booking command");

        int bookingType = 5;
        int bookingClockEnable = 0;
        byte[] uidByteArray = UID.getBytes();
        int controlByteArrayLength = uidByteArray.length + 1 + 1 + 1 + 4;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        int bookingTimeInSecs = 0;

        controlByteArray[0] = (byte) uidByteArray.length;
        System.arraycopy(uidByteArray, 0, controlByteArray, 1, uidByteArray.length);
        controlByteArray[uidByteArray.length + 1] = (byte) bookingType;
        controlByteArray[uidByteArray.length + 1 + 1] = (byte) bookingClockEnable;
        System.arraycopy(hexStringToByteArray(StringUtils.leftPad(Long.toHexString(bookingTimeInSecs), 8, '0')), 0, controlByteArray, uidByteArray.length + 1 + 1 + 1, 4);
        try {
        /*
            the data being sent is UID size in bytes, UID, booking type, booking clock enable, booking time in seconds
         */
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] startChargingBookingCmdByteArray = new byte[encryptedBytes.length + 2];
            startChargingBookingCmdByteArray[0] = (byte) 0xA1; //beginning of command
            startChargingBookingCmdByteArray[1] = (byte) encryptedBytes.length;
            System.arraycopy(encryptedBytes, 0, startChargingBookingCmdByteArray, 2, encryptedBytes.length);
            writeDataToCommandCharacteristic(startChargingBookingCmdByteArray);
            Timber.d("String sent : %s", ByteArraytoHex(startChargingBookingCmdByteArray));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));

        } catch (Exception e) {
            isEndChargingRequested = false;
            checkCommandsRequestedAndInvokeCallback(false, "command write failed");
        }

    }

    /**
     * Maps the enum name text to the firmware byte: time-only 1, time-and-energy 2, energy-only 3.
     * A null or unknown name also gives 2.
     */
    private byte getBookingType(String bookingType) {

        if(Objects.equals(bookingType, BookingTypeForFirmware.ONLY_TIME_BASED.name())) {

            return (byte) 1;
        } else if(Objects.equals(bookingType, BookingTypeForFirmware.TIME_AND_ENERGY_BASED.name())) {
            return (byte) 2;
        } else if(Objects.equals(bookingType, BookingTypeForFirmware.ONLY_ENERGY_BASED.name())) {
            return (byte) 3;
        }

        return (byte) 2;
    }

    /**
     * Same frame with command type 4 and a zero time; success needs a 0xB1 reply of
     * BOOKING_ID_SET.
     */
    public void setCurrentBookingId(String UID, ChargerBookingCommandsListener chargerBookingCmdsListener) {
        chargerBookingCommandsListener = chargerBookingCmdsListener;
        writeSetBookingIdCmd = true;
        isSetBookingIDRequested = true;
        int bookingType = 4;
        int bookingClockEnable = 0;
        byte[] uidByteArray = UID.getBytes();
        int controlByteArrayLength = uidByteArray.length + 1 + 1 + 1 + 4;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        int bookingTimeInSecs = 0;

        controlByteArray[0] = (byte) uidByteArray.length;
        System.arraycopy(uidByteArray, 0, controlByteArray, 1, uidByteArray.length);
        controlByteArray[uidByteArray.length + 1] = (byte) bookingType;
        controlByteArray[uidByteArray.length + 1 + 1] = (byte) bookingClockEnable;
        System.arraycopy(hexStringToByteArray(StringUtils.leftPad(Long.toHexString(bookingTimeInSecs), 8, '0')), 0, controlByteArray, uidByteArray.length + 1 + 1 + 1, 4);
        try {
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] startBookingCommandByteArray = new byte[encryptedBytes.length + 2];
            startBookingCommandByteArray[0] = (byte) 0xA1; //beginning of command
            startBookingCommandByteArray[1] = (byte) encryptedBytes.length;
            System.arraycopy(encryptedBytes, 0, startBookingCommandByteArray, 2, encryptedBytes.length);
            writeDataToCommandCharacteristic(startBookingCommandByteArray);
            Timber.d("String sent : %s", ByteArraytoHex(startBookingCommandByteArray));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));

        } catch (Exception e) {
            isSetBookingIDRequested = false;
            checkCommandsRequestedAndInvokeCallback(false, "command write failed");
        }

    }

    /**
     * Extends the type-4 frame with a booking-type byte and a 3-byte energy value, so UID "ABC"
     * gives 3+1+1+1+4+1+3 = 14 plain bytes before encryption.
     */
    public void setCurrentBookingIdWithBookingTypeAndEnergy(String bookingUID, String bookingType, long totalChargeEnergyInKwh, ChargerBookingCommandsListener chargerBookingCmdsListener) {
        // controlByteArray contains:
        // UID size in bytes(1 byte) + UID(variable based on UID size) + command type(1 byte)
        // + clock enable(1 byte) + time in seconds(4 bytes) + booking type(1 byte) + energy(3 bytes)
        chargerBookingCommandsListener = chargerBookingCmdsListener;
        writeSetBookingIdCmd = true;
        isSetBookingIDRequested = true;

        byte[] uidByteArray = bookingUID.getBytes();
        int controlByteArrayLength = uidByteArray.length + 1 + 1 + 1 + 4 + 1 + 3;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        int bookingTimeInSecs = 0; // this will be 0 as we are not setting chargingtime here only the energy

        controlByteArray[0] = (byte) uidByteArray.length;
        System.arraycopy(uidByteArray, 0, controlByteArray, 1, uidByteArray.length);
        controlByteArray[uidByteArray.length + 1] = (byte) 4;
        controlByteArray[uidByteArray.length + 1 + 1] = (byte) 0;
        System.arraycopy(hexStringToByteArray(StringUtils.leftPad(Long.toHexString(bookingTimeInSecs), 8, '0')), 0, controlByteArray, uidByteArray.length + 1 + 1 + 1, 4);
        // The booking-type byte goes right after the 4-byte time field, at offset UID length + 7.
        controlByteArray[uidByteArray.length + 1 + 1 + 1 + 4] =  getBookingType(bookingType);
        // Energy is written big-endian in 24 bits: 1500 gives "5dc", padded to "0005dc", so the
        // bytes are 00 05 DC; the value needs to fit in 24 bits (at most 16777215) for the field
        // to hold it.
        System.arraycopy(hexStringToByteArray(StringUtils.leftPad(Long.toHexString(totalChargeEnergyInKwh), 6, '0')), 0, controlByteArray, uidByteArray.length + 1 + 1 + 1 + 4 + 1, 3);


        Timber.d("SetBookingId Control Byte Array before encryption: %s", Arrays.toString(controlByteArray));

        try {
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] startBookingCommandByteArray = new byte[encryptedBytes.length + 2];
            startBookingCommandByteArray[0] = (byte) 0xA1; //beginning of command
            startBookingCommandByteArray[1] = (byte) encryptedBytes.length;
            System.arraycopy(encryptedBytes, 0, startBookingCommandByteArray, 2, encryptedBytes.length);
            writeDataToCommandCharacteristic(startBookingCommandByteArray);
            Timber.d("SetBookingId String sent : %s", ByteArraytoHex(startBookingCommandByteArray));
            Timber.d("SetBookingId Encrypted string : %s", ByteArraytoHex(encryptedBytes));

        } catch (Exception e) {
            isSetBookingIDRequested = false;
            checkCommandsRequestedAndInvokeCallback(false, "command write failed");
        }

    }
    /**
     * Every command-characteristic write, including the 0xA2 energy queries, reports through
     * checkCommandsRequestedAndInvokeCallback. A booking write flag still set when any such write
     * finishes is therefore reported and cleared by that write.
     */
    private void writeDataToCommandCharacteristic(byte[] data) {

        writeCharacteristic(mCommandCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done(new SuccessCallback() {
                    @Override
                    public void onRequestCompleted(@NonNull BluetoothDevice device) {
                        Timber.d("command write successful");
                        checkCommandsRequestedAndInvokeCallback(true, "command write successful");
                    }

                }).fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                        Timber.d("command write fail");
                        checkCommandsRequestedAndInvokeCallback(false, "command write failed");
                    }
                }).enqueue();
    }

    /**
     * Reports one pending command write per call, in the order start, pause, end, set booking ID,
     * and clears only that flag; if none is set, the call does nothing.
     */
    private void checkCommandsRequestedAndInvokeCallback(boolean isSuccess, String reason) {

        if(writeStartChargingCmd) {

            chargerBookingCommandsListener.onChargingCmdWrite(isSuccess, reason);
            writeStartChargingCmd = false;
        } else if(writePauseChargingCmd) {

            chargerBookingCommandsListener.onChargingPausedCmdWrite(isSuccess, reason);
            writePauseChargingCmd = false;
        } else if(writeEndChargingCmd) {

            chargerBookingCommandsListener.onBookingEndedCmdWrite(isSuccess, reason);
            writeEndChargingCmd = false;
        } else if(writeSetBookingIdCmd) {

            chargerBookingCommandsListener.onBookingIdSetCmdWrite(isSuccess, reason);
            writeSetBookingIdCmd = false;
        }
    }

    /**
     * Called after a 0xB1 reply has set cmdWriteChargerPowerState. It resolves the first pending
     * request in the same order as the write check, judging success by comparing the reported
     * state with the expected enum ordinal.
     */
    private void didChargerStateChangeAfterBleCommand() {

        String reason = "charger state received: " + cmdWriteChargerPowerState;

        if(isStartChargingRequested) {

            isStartChargingRequested = false;
            chargerBookingCommandsListener.onCharging(cmdWriteChargerPowerState == ChargerWriteCommandResponsePowerState.CHARGER_ON.ordinal(), reason);
        } else if(isPauseChargingRequested) {

            isPauseChargingRequested = false;
            // The pause result gets no reason string, unlike the other results.
            chargerBookingCommandsListener.onChargingPaused(cmdWriteChargerPowerState == ChargerWriteCommandResponsePowerState.CHARGER_OFF.ordinal());
        } else if(isEndChargingRequested) {

            isEndChargingRequested = false;
            chargerBookingCommandsListener.onBookingEnded(cmdWriteChargerPowerState == ChargerWriteCommandResponsePowerState.BOOKING_ENDED.ordinal()
                    || cmdWriteChargerPowerState == ChargerWriteCommandResponsePowerState.CHARGER_OFF.ordinal());
            Timber.d("BookingAutoEnd: didChargerStateChangeAfterBleCommand | cmdWriteChargerPowerState: %s", cmdWriteChargerPowerState);
        } else if(isSetBookingIDRequested) {

            isSetBookingIDRequested = false;
            chargerBookingCommandsListener.onBookingIdSet(cmdWriteChargerPowerState == ChargerWriteCommandResponsePowerState.BOOKING_ID_SET.ordinal(), reason);
        }
    }

    /**
     * Charger-log writes report nothing on success, because sync progress comes through
     * notifications. A failed write clears every sync flag and sends onSyncLogsError to the last
     * stored callback.
     */
    private void writeDataToChargerLogCharacteristic(byte[] data) {

        writeCharacteristic(mChargerLogCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done(new SuccessCallback() {
                    @Override
                    public void onRequestCompleted(@NonNull BluetoothDevice device) {
                        Timber.d("charger_log_write_successful");

                    }
                }).fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                        Timber.d("charger_log_write_fail");
                        clearLogSyncFlags();
                        logsSyncCallbacks.onSyncLogsError(context.getString(R.string.write_data_failed));
                    }
                }).enqueue();
    }

    /**
     * Clears all four sync flags together, so one failure or a session clear cancels every log
     * sync, not only the one that started it.
     */
    private void clearLogSyncFlags() {
        mIsChargingDetailSyncInProgress = false;
        mIsChargingSummarySyncInProgress = false;
        mIsChargingEventPacketsSyncInProgress = false;
        mIsChargingPowerPacketsSyncInProgress = false;
    }

    /**
     * Writes on the OTA characteristic log their result and nothing else. The transfer moves on
     * only when the charger sends a notification back, so a failed write leaves it waiting.
     */
    private void writeDataToOtaCharacteristic(byte[] data) {
        writeCharacteristic(mOtaCharacteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .done(new SuccessCallback() {
                    @Override
                    public void onRequestCompleted(@NonNull BluetoothDevice device) {
                        Timber.d("ota_write_successful");
                    }
                }).fail(new FailCallback() {
                    @Override
                    public void onRequestFailed(@NonNull BluetoothDevice device, int status) {
                        Timber.d("ota_write_fail");
                    }
                }).enqueue();
    }

    /**
     * Resets handshake, OTA, activation, booking-info, power-state, version and log-sync state by
     * posting to the main handler. The values stay as they are until that runnable runs.
     * Certificate-write flags, booking request flags and stored keys are not reset here.
     */
    private void clearSessionRelatedVariables() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mIsAuthenticationInProgress = false;
                mIsAuthenticationComplete = false;
                mIsOtaInProgress = false;
                mIsOtaComplete = false;
                mIsActivationWriteInProgress = false;
                mSessionPassword = null;
                mCurrentBookingInfoString = null;
                mPreviousBookingInfoString = null;
                heartbeatPktChargerPowerState = 0;
                mChargerActivationState = 0;
                mChargerFirmwareVersion = "";
                mFirmwareInfoString = "";
                clearLogSyncFlags();
                Timber.d("clearing session related variables");
            }
        });
    }


    /**
     * Stores the listener when one is given, picks the key for an activated charger, and connects
     * only if the adapter is on and this manager is disconnected. A call while connecting or
     * connected changes the key and listener but opens no new connection.
     */
    public void connectToDevice(final String bluetoothDeviceAddress, String deviceAesKey, ChargerBookingCommandsListener chargerBookingCmdsListener) {

        if(chargerBookingCmdsListener != null) {
            chargerBookingCommandsListener = chargerBookingCmdsListener;
        }

        // A null key falls back to the default key, so the handshake then uses the default key
        // whatever the charger's activation state.
        if(deviceAesKey == null) {
            mDeviceAESKey = mDefaultAESKey;
        } else {
            mDeviceAESKey = deviceAesKey;
        }

        final BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!btAdapter.isEnabled()) {
            Timber.d("bt_adapter_disabled");
            return;
        }

        if (BluetoothAdapter.STATE_ON != btAdapter.getState()) {
            Timber.d("bt_adapter_not_on");
            return;
        }

        if (getConnectionState() == BluetoothGatt.STATE_DISCONNECTED) {
            // Retries up to three times, 500 ms apart. The done and fail handlers are empty, so
            // progress is reported through the onDevice... callbacks below.
            connect(btAdapter.getRemoteDevice(bluetoothDeviceAddress)).retry(3, 500)
                    .done(new SuccessCallback() {
                        @Override
                        public void onRequestCompleted(@NonNull BluetoothDevice device) {

                        }
                    }).fail(new FailCallback() {
                        @Override
                        public void onRequestFailed(@NonNull BluetoothDevice device, int status) {

                        }
                    }).enqueue();

        }
    }

    /**
     * Decrypts firmware info with the default key and splits it on commas: version, activation
     * state, UID, then for newer firmware PCB version, communication mode, authentication mode,
     * soft-button mode, certificate status and credential status. It then starts the handshake.
     */
    private void decryptFirmwareVersionInfo(byte[] packet, BluetoothDevice device) {

        try {
            byte[] decryptedBytes = decryptBytes(packet, mDefaultAESKey);
            mFirmwareInfoString = new String(decryptedBytes);
            String[] stringArray = mFirmwareInfoString.split(",");
            Timber.d("decryptFirmwareVersionInfo: %s", stringArray.toString());

            Timber.d("decryptFirmwareVersionInfo: %s", mFirmwareInfoString);
            mChargerFirmwareVersion = stringArray[0];
            mChargerActivationState = Integer.parseInt(stringArray[1]);
            mChargerUID = stringArray[2];
            // The extended fields are read only when there are more than three fields and the
            // version is at least 5.0.0 or empty. Fields 4 to 6 are taken only when they hold an
            // expected digit, so any other value keeps the previous setting.
            if (stringArray.length > 3) {
                if ((mChargerFirmwareVersion != null && !mChargerFirmwareVersion.isEmpty()
                        && new Version(mChargerFirmwareVersion).compareTo(new Version(VERSION_5_0_0)) >= 0)
                        || (mChargerFirmwareVersion == null || mChargerFirmwareVersion.isEmpty())) {
                    mPcbVersion = stringArray[3];
                    if (stringArray[4].equals("1") || stringArray[4].equals("2") || stringArray[4].equals("3"))
                        mChargerCommunicationMode = Integer.parseInt(stringArray[4]);
                    if (stringArray[5].equals("1") || stringArray[5].equals("2"))
                        mChargerAuthenticationMode = Integer.parseInt(stringArray[5]);
                    if (stringArray[6].equals("1") || stringArray[6].equals("2") || stringArray[6].equals("3"))
                        mChargerSoftButtonMode = Integer.parseInt(stringArray[6]);
                    mMqttCertificate = Integer.parseInt(stringArray[7]);
                    mCredentialStatus = Integer.parseInt(stringArray[8]);
                }
            }

            // An activated charger (state 2) expects the handshake under the key passed to
            // connectToDevice; any other state uses the default key.
            if(mChargerActivationState == STATE_ACTIVATED) {
                mAesKeyToBeUsed = mDeviceAESKey;
            } else {
                mAesKeyToBeUsed = mDefaultAESKey;
            }

            initiateHandshake();

        } catch (Exception e) {

            disconnectFromDevice(mDisconnectSuccessCallback, mDisconnectFailCallback);
            connectedDevice = null;

        }

    }

    public String getChargerFirmwareVersion() {
        return mChargerFirmwareVersion;
    }

    /**
     * True only for versions that start with "5." and are at least 5.2.0: "5.2.0" and "5.10.1"
     * pass, while "5.1.9" and "6.0.0" do not.
     */
    public Boolean doesFirmwareSupportErrorCodesAndOptimisedLogSync() {


        String firmwareVersion = getChargerFirmwareVersion();

        if(firmwareVersion == null || firmwareVersion.isEmpty()){
            return false;
        }

        return firmwareVersion.startsWith("5.") && new Version(firmwareVersion).compareTo(new Version("5.2.0")) >= 0;

    }

    public String getChargerUID() {
        return mChargerUID;
    }

    public int getChargerActivationState() {
        return mChargerActivationState;
    }

    public String getChargerPcbVersion() {
        return mPcbVersion;
    }

    public int getChargerCommunicationMode() {
        return mChargerCommunicationMode;
    }

    public int getChargerAuthenticationMode() {
        return mChargerAuthenticationMode;
    }

    public int getChargerSoftButtonMode() {
        return mChargerSoftButtonMode;
    }

    public int getMqttCertificateStatus() {
        return mMqttCertificate;
    }

    public int getChargerCredentialsStatus() {
        return mCredentialStatus;
    }

    @Override
    protected BleManagerGattCallback getGattCallback() {
        // Creates a new callback object per call. It finds the characteristics, routes
        // notifications and enables them.
        return new BoltGattCallbackImpl();
    }

    @Override
    public void onDeviceConnecting(@NonNull BluetoothDevice device) {

        Timber.d("device_connecting");
        mBleManagerCallback.onDeviceConnecting(device);

    }

    /**
     * Records the device and a fresh connection timestamp. After 3 seconds it reads firmware info,
     * which leads to the handshake, and after 30 seconds it checks that authentication has
     * finished, dropping the link if not.
     */
    @Override
    public void onDeviceConnected(@NonNull BluetoothDevice device) {

        Timber.d("device_connected");
        connectedDevice = device;
        mBleManagerCallback.onDeviceConnected(device);
        // readCharacteristic firmwareInfo on every new connect
        mBluetoothConnectedTimestamp = System.currentTimeMillis();
        // The 3-second delay gives the setup requests queued in initialize time to run before
        // firmware info is read. The read result goes to decryptFirmwareVersionInfo with the
        // device from this callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                readCharacteristic(mFirmwareInfoCharacteristic)
                        .with((device1, data) -> {
                            decryptFirmwareVersionInfo(data.getValue(), device);
                        }).enqueue();
            }
        }, 3000);

        // The timestamp captured here lets the delayed check see whether a newer connection has
        // replaced the static value, in which case it returns.
        final long connectedTimestamp = mBluetoothConnectedTimestamp;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (connectedTimestamp != mBluetoothConnectedTimestamp) {
                    return;
                }
                if(mIsAuthenticationInProgress) {
                    // In progress and more than 30000 ms since connect means the handshake reply
                    // never came; a zero timestamp skips the failure.
                    if (System.currentTimeMillis() - mBluetoothConnectedTimestamp > AUTHENTICATION_TIME_LIMIT
                            && mBluetoothConnectedTimestamp != 0) {
                        initiateAuthenticationFailedSequence(device, "timeout while authentication in progress");
                    }
                } else {

                    // Not in progress and not complete covers a handshake that never started, for
                    // example when the firmware-info read or parse failed.
                    if(!mIsAuthenticationComplete) {

                        initiateAuthenticationFailedSequence(device, "timeout while authentication not complete flag set as false");
                    }
                }
            }
        }, AUTHENTICATION_TIME_LIMIT);
    }

    /**
     * Device used by authentication-failure handling; it is set on connect and cleared after a
     * disconnect or an authentication failure.
     */
    private BluetoothDevice connectedDevice = null;
    /**
     * Shared disconnect results used after authentication failures and firmware-info errors. Both
     * report to the manager callback with the success flag and forget the device.
     */
    private final SuccessCallback mDisconnectSuccessCallback = new SuccessCallback() {
        @Override
        public void onRequestCompleted(@NonNull BluetoothDevice device) {
            Timber.d("disconnect_successful");
            mBleManagerCallback.onDeviceDisconnected(device,true);
            connectedDevice = null;
        }
    };

    private final FailCallback mDisconnectFailCallback = new FailCallback() {
        @Override
        public void onRequestFailed(@NonNull BluetoothDevice device, int status) {

            Timber.d("disconnect_fail");
            mBleManagerCallback.onDeviceDisconnected(device,false);
            connectedDevice = null;
        }
    };

    /**
     * Clearing starts when disconnecting begins and runs again on disconnected; both posts land on
     * the main handler.
     */
    @Override
    public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        clearSessionRelatedVariables();
        Timber.d("device_disconnecting");
    }

    @Override
    public void onDeviceDisconnected(@NonNull BluetoothDevice device) {

        // An OTA that started and had no final 0xB8 success when the link drops is reported to the
        // OTA listener as aborted.
        if(mIsOtaInProgress && !mIsOtaComplete) {

            if(mOtaStatusListener != null) {
                mOtaStatusListener.onOtaError("OTA aborted due to device disconnect");
            }
        }

        clearSessionRelatedVariables();
        mBleManagerCallback.onDeviceConnectionLost();
        Timber.d("device_disconnected");

    }

    @Override
    public void onLinkLossOccurred(@NonNull BluetoothDevice device) {

    }

    @Override
    public void onServicesDiscovered(@NonNull BluetoothDevice device, boolean optionalServicesFound) {
        // this will be called when the connection is obtained with device and services are discovered and callback reaches here

    }

    @Override
    public void onDeviceReady(@NonNull BluetoothDevice device) {
        // this will be called once every service and characteristics is installed and current device can be used

    }

    @Override
    public void onBondingRequired(@NonNull BluetoothDevice device) {
    }

    @Override
    public void onBonded(@NonNull BluetoothDevice device) {
    }

    @Override
    public void onBondingFailed(@NonNull BluetoothDevice device) {
    }

    @Override
    public void onError(@NonNull BluetoothDevice device, @NonNull String message, int errorCode) {

    }

    @Override
    public void onDeviceNotSupported(@NonNull BluetoothDevice device) {
    }

    /**
     * Reads the packet and only logs it; booking replies arrive on the housekeeping characteristic
     * instead.
     */
    @Override
    public void onCommandCharacteristicDataReceived(@NonNull Data data) {
        byte[] packet = data.getValue();

        if (packet == null || packet.length < 1) return;

        final String string = data.getStringValue(0);
        Timber.d("Command byte received data : " + ByteArraytoHex(packet));


    }

    /**
     * Dispatches housekeeping notifications by first byte: 0x05 auth failure, 0xDA handshake
     * reply, 0xB4 heartbeat, 0xB1 command state, 0xB5 OTA ready, 0xB2 booking energy, 0xB9
     * certificate ready. Every encrypted payload after the first byte is decrypted with the
     * session password.
     */
    @Override
    public void onHouseKeepingCharacteristicDataReceived(@NonNull Data data) {

        byte[] packet = data.getValue();

        if (packet == null || packet.length < 1) return;

        byte[] copiedBytes;

        // 0x05 always fails authentication, whether or not a handshake is in progress.
        if (packet[0] == (byte) 0x05) {
            initiateAuthenticationFailedSequence(connectedDevice, "auth fail byte 0x05 received ");
        } else if ((packet[0] == (byte) 0xDA) && packet.length > 1 && mIsAuthenticationInProgress) {
            //authentication complete
            copiedBytes = new byte[packet.length - 1];
            // A 0xDA reply is acted on only while a handshake is in progress; the rest of the
            // packet is compared with mSentEncryptedBytes.
            System.arraycopy(packet, 1, copiedBytes, 0, packet.length - 1);
            if (!(copiedBytes.length == mSentEncryptedBytes.length)) {
                initiateAuthenticationFailedSequence(connectedDevice, "length mismatch in handshake");
            } else if (Arrays.equals(copiedBytes, mSentEncryptedBytes)) {
                initiateAuthenticationFailedSequence(connectedDevice, "length equal but content mismatch in handshake");
            } else {
                try {
                    // Passes only if decrypting the sent bytes with the handshake key gives the
                    // same plaintext as decrypting the reply with the session password, which
                    // shows the charger decrypted the request and used the password inside it.
                    if (!Arrays.equals(decryptBytes(mSentEncryptedBytes, mAesKeyToBeUsed), decryptBytes(copiedBytes, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP)))) {
                        initiateAuthenticationFailedSequence(connectedDevice, "decrypted array content mismatch");
                    } else {
                        // The flags change on the main handler, which the 30-second timeout check
                        // also runs on.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mIsAuthenticationInProgress = false;
                                mIsAuthenticationComplete = true;
                                mBleManagerCallback.onAuthenticationSuccessful();
                            }
                        });
                    }
                } catch (Exception e) {
                    initiateAuthenticationFailedSequence(connectedDevice, "exception while trying to decrypt handshake byte array");
                }
            }
        } else if (packet[0] == (byte) 0xB4) {
            // Decrypted heartbeat layout: byte 0 packet ID, byte 1 power state, byte 2 unused
            // random byte, bytes 3-4 remaining time little-endian, bytes 5-6 error bits
            // big-endian, bytes 7-11 firmware version text. A short packet throws, and the empty
            // catch drops it.
            copiedBytes = new byte[packet.length - 1];
            Timber.d("This is heartbeat packet: 0xB4");
            System.arraycopy(packet, 1, copiedBytes, 0, packet.length - 1);
            try {
                byte[] decryptedBytes = decryptBytes(copiedBytes, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
                Timber.d("activateBoltLiteCharger HB pkt after decryption: %s",
                        Utils.ByteArraytoHex(decryptedBytes));
                byte packetId = decryptedBytes[0];
                // The byte is sign-extended into the int, so only states below 128 can match an
                // enum ordinal.
                heartbeatPktChargerPowerState = decryptedBytes[1];
                Timber.d("BookingAutoEnd: heartbeatPktChargerPowerState: %d", heartbeatPktChargerPowerState);
                heartbeatPktChargerPowerStateTimestamp = System.currentTimeMillis();
                byte randomByte = decryptedBytes[2];
                byte remainingChargingTimeInSecs[] = Arrays.copyOfRange(decryptedBytes, 3, 5);
                int remainingChargingTimeInSecsInt;
                // Little-endian: bytes 10 0E give 0x10 | (0x0E << 8) = 3600 seconds.
                remainingChargingTimeInSecsInt = remainingChargingTimeInSecs[0] & 0xFF;
                remainingChargingTimeInSecsInt |= ((remainingChargingTimeInSecs[1] & 0xFF) << 8);

                Timber.d("This is heartbeat packet: remainingChargingTimeInSecs: %d", remainingChargingTimeInSecsInt);
                // Energy cut-off and error codes are handled only for an activated charger on
                // firmware 5.2.0 or later, which is judged from the version stored before this
                // heartbeat's own version field is read.
                if (mChargerActivationState == STATE_ACTIVATED && doesFirmwareSupportErrorCodesAndOptimisedLogSync()) {

                    if(heartbeatPktChargerPowerState == HeartBeatPktChargerPowerState.END_BOOKING_ENERGY_CUTOFF.ordinal()){
                        chargerBookingCommandsListener.onChargingEndedDueToEnergyCutOff();
                    }

                    errorCodesList.clear();
                    byte errorCodesBytes[] = Arrays.copyOfRange(decryptedBytes, 5, 7);
                    // Big-endian: bytes 00 81 give 0x0081, setting bits 0 and 7, which reports
                    // INPUT_POWER_FAILURE and NO_LOAD_FAULT.
                    int combinedErrorCodes = combineBytes(errorCodesBytes[0], errorCodesBytes[1]);
                    for (ErrorCodeChargerOffState error : ErrorCodeChargerOffState.values()) {
                        if (isErrorTriggered(combinedErrorCodes, error.getBitPosition())) {
                            errorCodesList.add(error);
                        }
                        Timber.d("This is ErrorCodes: %s", errorCodesList.toString());
                    }

                    // Called on every qualifying heartbeat, with an empty list when no bit is set.
                    chargerBookingCommandsListener.onChargingPausedErrorCodes(errorCodesList);
                }
                // Replaces the stored version with the five bytes from the heartbeat, so later
                // version gates use this value.
                byte chargerFwVersionInBytes[] = Arrays.copyOfRange(decryptedBytes, 7, 12);
                String chargerFwVersionInString = new String(chargerFwVersionInBytes);
                mChargerFirmwareVersion = chargerFwVersionInString;

                Timber.d("This is heartbeat packet: mChargerFirmwareVersion: %s", mChargerFirmwareVersion);
                // Acknowledges the heartbeat with 0xA3 and its packet ID after 500 ms, on the
                // housekeeping characteristic.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        writeDataToHouseKeepingCharacteristic(getHeartBeatAckBytes(packetId), "inB4, ack heartbeat packet");
                    }
                }, 500);
                // One second after each heartbeat, the current and previous booking energy are
                // requested again; the answers come back as 0xB2 packets.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateEnergyConsumedSessionVariables();
                    }
                }, 1000);


            } catch (Exception e) {

            }
        } else if (packet[0] == (byte) 0xB1) {
            // this packet comes when there is update in charger booking command
            copiedBytes = new byte[packet.length - 1];
            // 0xB1 gives the charger state after a booking command in byte 4 of the decrypted
            // payload; any decrypt or length error is ignored and no pending request is resolved.
            System.arraycopy(packet, 1, copiedBytes, 0, packet.length - 1);

            try {
                byte[] decryptedBytes = decryptBytes(copiedBytes, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
                byte chargingStateInByte = decryptedBytes[4];
                cmdWriteChargerPowerState = chargingStateInByte;
                cmdWriteChargerPowerStateTimestamp = System.currentTimeMillis();
                didChargerStateChangeAfterBleCommand();
            } catch (Exception e) {

            }

        } else if(packet[0] == (byte) 0xB5) {

            // 0xB5 is acted on only during OTA. It reports onOtaStarted and, 500 ms later, sends
            // the image size.
            if(mIsOtaInProgress)
            {
                mOtaStatusListener.onOtaStarted();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendFileDetailsPacketToOtaCharacteristic();
                    }
                }, 500);

            }

        } else if(packet[0] == (byte)0xB2) {
            // Parses the 0xB2 reply to a 0xA2 query: type byte, ID length, ID, 4 energy bytes. The
            // result is stored as "ID,energy" in the current or previous slot.
            copiedBytes = new byte[packet.length - 1];
            System.arraycopy(packet, 1, copiedBytes, 0, packet.length - 1);
            // 1st byte would be bookingInfoTypeInByte ,
            // 2nd byte would be booking Id length in bytes
            // next `booking Id length` bytes would be booking id field
            // next 4 bytes would be energy consumed in kwh
            try {
                byte[] decryptedBytes = decryptBytes(copiedBytes, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
                byte bookingInfoTypeInByte = decryptedBytes[0];
                byte bookingIdLengthInBytes = decryptedBytes[1];
                // A length byte above 127 reads as negative and makes the array allocation throw,
                // so the packet is dropped by the empty catch.
                byte bookingIdInBytes[] = new byte[bookingIdLengthInBytes];
                System.arraycopy(decryptedBytes, 2, bookingIdInBytes, 0, (int) bookingIdLengthInBytes);
                byte energyConsumedInBytes[] = new byte[4];
                System.arraycopy(decryptedBytes, (int) bookingIdLengthInBytes + 2, energyConsumedInBytes, 0, 4);
                String bookingIdInString = new String(bookingIdInBytes);
                // The four energy bytes are read as big-endian through their hex text: 00 00 01 F4
                // gives 500, so the stored string is "ID,500".
                String energyConsumedInKwh = Long.parseLong(Utils.byteArrayToHexString(energyConsumedInBytes), 16) + "";

                String bookingInfoString = bookingIdInString + "," + energyConsumedInKwh;
                // Type values other than 1 and 2 are parsed but not stored.
                if (bookingInfoTypeInByte == 1) {
                    mCurrentBookingInfoString = bookingInfoString;
                    Timber.d("current energy consumption: %s", bookingInfoString);
                } else if (bookingInfoTypeInByte == 2) {
                    mPreviousBookingInfoString = bookingInfoString;
                    Timber.d("previous energy consumption: %s", bookingInfoString);
                }


            } catch (Exception e) {

            }

        } else if(packet[0] == (byte)0xB9) {

            // The charger answers every 0xA9 with 0xB9. The flag set by the write that is running
            // picks which size packet goes out after 500 ms: 0x1A device cert, 0x2A CA cert, 0x3A
            // private key.
            if (mIsDeviceCertWriteInProgress) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Timber.d("Cert write: onB9: sendDeviceCertDetailsPacketToOtaCharacteristic");
                        sendDeviceCertDetailsPacketToOtaCharacteristic();
                    }
                }, 500);

            } else if (mIsDeviceCACertWriteInProgress) {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendDeviceCACertDetailsPacketToOtaCharacteristic();
                    }
                }, 500);

            } else if (mIsPrivateKeyWriteInProgress) {

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendPrivateKeyCertDetailsPacketToOtaCharacteristic();
                    }
                }, 500);

            }
        }

    }

    /**
     * Collects log-sync replies by first byte: 'F' and 'C' for detail, 'I' for summary, 'E' and
     * 'N' for events, 'P' for power, and a six-byte end marker that completes the running sync.
     * Each packet is stored as URL-safe Base64 of all its bytes, header included.
     */
    @Override
    public void onChargerLogCharacteristicDataReceived(@NonNull Data data) {

        byte[] packet = data.getValue();

        if (packet == null || packet.length < 1) return;

        final String string = data.getStringValue(0);
        Timber.d("Charging log char received data(" + packet.length + "): " + byteToASCII(packet));

        if (packet[0] == (byte) 0x46) {
            // An 'F' packet starts a booking: byte 1 is the ID length and the following bytes are
            // the ID, read one byte per character.
            int bookingIdLengthInBytes = packet[1];
            char bookingIdInCharArray[] = new char[bookingIdLengthInBytes];
            mBookingIdBeingSynced = "";
            for (int i = 0; i < bookingIdLengthInBytes; i++) {
                bookingIdInCharArray[i] = (char) packet[i + 2];
                mBookingIdBeingSynced += bookingIdInCharArray[i];

            }
            String base64String = Base64.encodeToString(packet, Base64.URL_SAFE | Base64.NO_WRAP);

            // Further packets for the same booking are appended. A second 'F' for booking X turns
            // "A" into "A<pkt-brk>B", so packet order within a booking is kept.
            if (mChargingDetailHashMap.containsKey(mBookingIdBeingSynced)) {
                String newBase64String = mChargingDetailHashMap.get(mBookingIdBeingSynced)  + CHARGING_LOG_PACKET_DELIMITER + base64String;

                mChargingDetailHashMap.put(mBookingIdBeingSynced, newBase64String);
            } else {
                mChargingDetailHashMap.put(mBookingIdBeingSynced, base64String);
            }


            Timber.d("ChargingLogs 'F' packet: \n" +
                    "Booking ID Being Synced: %s\n Corresponding data bytes: \n%s", mBookingIdBeingSynced, ByteArraytoHex(packet));
        } else if (packet[0] == (byte) 0x43) {
            // A 'C' continuation is dropped when no 'F' has started an entry for the current
            // booking ID. The detail map must already exist, which startChargingDetailSync
            // ensures.
            if(mChargingDetailHashMap.get(mBookingIdBeingSynced) == null) {
                //if this is null it means this corresponding charging packet is received in-absence of the 'F'(0x46)
                // packet the detailed log might be corrupted so just ignore this packet
                return;
            }
            String base64String = Base64.encodeToString(packet, Base64.URL_SAFE | Base64.NO_WRAP);

            if (mChargingDetailHashMap.containsKey(mBookingIdBeingSynced)) {
                String newBase64String = mChargingDetailHashMap.get(mBookingIdBeingSynced) + CHARGING_LOG_PACKET_DELIMITER  + base64String;

                mChargingDetailHashMap.put(mBookingIdBeingSynced, newBase64String);
            } else {
                mChargingDetailHashMap.put(mBookingIdBeingSynced, base64String);
            }

            Timber.d("ChargingLogs 'C' packet: \n" +
                    "Booking ID Being Synced: %s\n Corresponding data bytes: \n%s", mBookingIdBeingSynced, ByteArraytoHex(packet));
        } else if (packet[0] == (byte) 0x49) {

            // An 'I' summary packet carries its own booking ID and replaces any earlier summary
            // for that ID, so each booking keeps only its latest summary.
            int bookingIdLengthInBytes = packet[1];

            char bookingIdInCharArray[] = new char[bookingIdLengthInBytes];
            String bookingIdInString = "";
            for (int i = 0; i < bookingIdLengthInBytes; i++) {
                bookingIdInCharArray[i] = (char) packet[i + 2];
                bookingIdInString += bookingIdInCharArray[i];
            }
            String base64String = Base64.encodeToString(packet, Base64.URL_SAFE | Base64.NO_WRAP);

            mChargingSummaryHashMap.put(bookingIdInString, base64String);
            Timber.d("BLAH_DB ChargingLogs 'I' packet: \n" +
                    "Booking ID Being Synced: %s\n Corresponding data bytes: \n%s", bookingIdInString, ByteArraytoHex(packet));
        } else if (packet[0] == (byte) 0x45) {
            int bookingIdLengthInBytes = packet[1];
            char bookingIdInCharArray[] = new char[bookingIdLengthInBytes];
            mBookingIdBeingSynced = "";
            // The ID is read only when its length fits in the packet; otherwise the packet is
            // skipped and mBookingIdBeingSynced stays empty.
            if (bookingIdLengthInBytes <= packet.length - 2) {
                for (int i = 0; i < bookingIdLengthInBytes; i++) {
                    bookingIdInCharArray[i] = (char) packet[i + 2];
                    mBookingIdBeingSynced += bookingIdInCharArray[i];

                }

                String base64String = Base64.encodeToString(packet, Base64.URL_SAFE | Base64.NO_WRAP);

                if (mChargingEventHashMap.containsKey(mBookingIdBeingSynced)) {
                    String newBase64String = mChargingEventHashMap.get(mBookingIdBeingSynced) + CHARGING_LOG_PACKET_DELIMITER  + base64String;

                    mChargingEventHashMap.put(mBookingIdBeingSynced, newBase64String);
                } else {
                    mChargingEventHashMap.put(mBookingIdBeingSynced, base64String);
                }


                Timber.d("ChargingLogs 'E' packet: \n" +
                        "Booking ID Being Synced: %s\n Corresponding data bytes: \n%s", mBookingIdBeingSynced, ByteArraytoHex(packet));
            }
        } else if (packet[0] == (byte) 0x4E) {
            // An 'N' continuation is dropped unless an 'E' packet has started an entry for the
            // current booking ID.
            if(mChargingEventHashMap.get(mBookingIdBeingSynced) == null) {
                //if this is null it means this corresponding packet is received in-absence of the 'E'(0x45)
                // packet the detailed log might be corrupted so just ignore this packet
                return;
            }

            String base64String = Base64.encodeToString(packet, Base64.URL_SAFE | Base64.NO_WRAP);

            if (mChargingEventHashMap.containsKey(mBookingIdBeingSynced)) {
                String newBase64String = mChargingEventHashMap.get(mBookingIdBeingSynced) + CHARGING_LOG_PACKET_DELIMITER  + base64String;

                mChargingEventHashMap.put(mBookingIdBeingSynced, newBase64String);
            } else {
                mChargingEventHashMap.put(mBookingIdBeingSynced, base64String);
            }

            Timber.d("ChargingLogs 'N' packet: \n" +
                    "Booking ID Being Synced: %s\n Corresponding data bytes: \n%s", mBookingIdBeingSynced, ByteArraytoHex(packet));
        } else if (packet[0] == (byte) 0x50) {
            // Power packets are keyed by charger UID, not by booking, so each new 'P' packet
            // replaces the previous one.
            String bookingIdToBeSent = getChargerUID();

            String base64String = Base64.encodeToString(packet, Base64.URL_SAFE | Base64.NO_WRAP);
            // for chargers whose UID starts with three zeroes, the UID is sent without those zeroes
            if(isChargerUIDMatchedTo13CharWithZeroes(bookingIdToBeSent)) {
                bookingIdToBeSent = bookingIdToBeSent.substring(3);
            }

            mChargerPowerPacketHashMap.put(bookingIdToBeSent, base64String);
            Timber.d("ChargingLogs 'P' packet: \n" +
                "Booking ID Being Synced: %s\n Corresponding data bytes: \n%s", mBookingIdBeingSynced, ByteArraytoHex(packet));
        } else if (packet[0] == (byte) 0x53 && packet[1] == (byte) 0x59
                && packet[2] == (byte) 0x4E && packet[3] == (byte) 0x43 &&
                packet[4] == (byte) 0x45 && packet[5] == (byte) 0x44) {
            // The end marker completes the summary sync and returns, or else completes a detail
            // sync. It then separately completes the event and power syncs when their flags are
            // set. Each completion clears its own flag before calling the stored callback.
            if(mIsChargingSummarySyncInProgress) {
                mIsChargingSummarySyncInProgress = false;
                logsSyncCallbacks.onSummarySyncComplete(true , CHARGING_SUMMARY_SYNC_COMPLETE);
                return;
            } else if(mIsChargingDetailSyncInProgress){
                mIsChargingDetailSyncInProgress = false;
                logsSyncCallbacks.onDetailSyncComplete(true, CHARGING_DETAIL_SYNC_COMPLETE);
            } if(mIsChargingEventPacketsSyncInProgress) {
                mIsChargingEventPacketsSyncInProgress = false;
                logsSyncCallbacks.onEventSyncComplete(true, CHARGING_EVENT_PACKETS_SYNC_COMPLETE);
            } if(mIsChargingPowerPacketsSyncInProgress) {
                mIsChargingPowerPacketsSyncInProgress = false;
                logsSyncCallbacks.onPowerSyncComplete(true, CHARGING_POWER_PACKETS_SYNC_COMPLETE);
            }

        }
    }

    /**
     * Joins two bytes as an unsigned 16-bit value, high byte first: 0x01 and 0x02 give 258.
     */
    public static int combineBytes(byte msb, byte lsb) {
        Timber.d("combineBytes: msb: %s, lsb: %s",msb, lsb);
        int value = (msb & 0xFF) << 8 | (lsb & 0xFF);
        return value;
    }
    
    /**
     * Uses find rather than a full match, so the pattern is anchored only at the end; any UID
     * ending in "000L", a digit 1-3 and 8 letters, digits or hyphens matches.
     */
    private boolean isChargerUIDMatchedTo13CharWithZeroes(String chargerUID) {

        String pattern = "000L[1-3][a-zA-Z0-9\\-]{8}$";

        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(chargerUID);
        if (m.find()) {
            return true;
        } else {
            return false;
        }

    }
    /**
     * Both energy strings are null until a matching 0xB2 reply arrives, and again after the
     * session is cleared.
     */
    public String getCurrentBookingEnergyConsumptionString() {
        return mCurrentBookingInfoString;
    }

    public String getPreviousBookingEnergyConsumptionString() {
        return mPreviousBookingInfoString;
    }

    /**
     * These return the live maps, not copies. Each is null until its sync is first started and is
     * replaced when the next sync of the same kind starts.
     */
    public HashMap<String, String> getChargingDetailHashMap() {return mChargingDetailHashMap;}

    public HashMap<String, String> getChargingSummaryHashMap() {return mChargingSummaryHashMap;}

    public HashMap<String, String> getChargingEventPacketHashMap() {
        return mChargingEventHashMap;
    }

    public HashMap<String, String> getChargerPowerPacketHashMap() {
        return mChargerPowerPacketHashMap;
    }
    /**
     * Sends 0xA2 01 for the current booking at once and 0xA2 02 for the previous one a second
     * later, so the two requests do not overlap.
     */
    private void updateEnergyConsumedSessionVariables() {
        final byte[] getCurrentBookingInfoBytes = new byte[]{(byte) 0xA2, (byte) 0x01};
        writeDataToCommandCharacteristic(getCurrentBookingInfoBytes);
        final byte[] getPreviousBookingInfoBytes = new byte[]{(byte) 0xA2, 0x02};

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDataToCommandCharacteristic(getPreviousBookingInfoBytes);
            }
        }, 1000);
    }


    /**
     * Plain payload: 16-byte session password, the given packet, 0x02, UID length, UID, checksum.
     * The length assumes the packet is 16 bytes; a 10-byte UID gives 10+16+16+3 = 45 bytes. It
     * goes out encrypted as 0xDF, plain length, ciphertext.
     */
    public void activateCharger(byte[] packet, String chargerUID, ActivationStatusListener activationStatusListener) {

        mActivationStatusListener = activationStatusListener;
        try {
            byte[] chargerUIDBytes = chargerUID.getBytes();
            int lengthInBytes = chargerUIDBytes.length + 16 + 16 + 1 + 1 + 1;
            byte[] constructedPayload = new byte[lengthInBytes];
            System.arraycopy(mSessionPassword, 0, constructedPayload, 0, mSessionPassword.length);
            System.arraycopy(packet, 0, constructedPayload, mSessionPassword.length, packet.length);
            constructedPayload[mSessionPassword.length + packet.length] = (byte) 0x02;
            constructedPayload[mSessionPassword.length + packet.length + 1] = (byte) chargerUIDBytes.length;
            System.arraycopy(chargerUIDBytes, 0, constructedPayload, mSessionPassword.length + packet.length + 2, chargerUIDBytes.length);

            // The sum covers the whole array while its last slot is still zero, so it equals the
            // sum of every other byte, modulo 256.
            byte checkSum = calculateCheckSum(constructedPayload, 0, lengthInBytes);
            constructedPayload[lengthInBytes - 1] = checkSum;

            byte[] encryptedBytes = EncryptionHelper.encryptBytes(constructedPayload, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] sentPacket = new byte[encryptedBytes.length + 1 + 1];
            sentPacket[0] = (byte) 0xDF;
            // Unlike the booking commands, this length byte is the plain payload length, not the
            // encrypted length.
            sentPacket[1] = (byte)lengthInBytes;
            System.arraycopy(encryptedBytes, 0, sentPacket, 2, encryptedBytes.length);
            Timber.d("Checksum : %s", checkSum);
            Timber.d("Encrypted string : %s", ByteArraytoHex(sentPacket));
            // Set before the write so writeDataToHouseKeepingCharacteristic reports its result to
            // mActivationStatusListener.
            mIsActivationWriteInProgress = true;
            writeDataToHouseKeepingCharacteristic(sentPacket, "activateCharger");
        } catch (Exception e) {
            activationStatusListener.result(false);
        }

    }

    /**
     * Same layout as activateCharger, with communication mode, usage type and soft-button setting
     * placed after the UID and before the checksum. For a 10-byte UID the payload is 48 bytes.
     */
    public void activateBoltLiteCharger(byte[] packet, String chargerUID,
                                        int communicationMode, int usageType, int softButtonOperation
            , ActivationStatusListener activationStatusListener) {

        mActivationStatusListener = activationStatusListener;

        Timber.d("activateBoltLiteCharger \n" +
                "chargerUID: %s\n" +
                "communicationMode: %d\n" +
                "usageType: %d\n" +
                "softButtonOperation: %d, ", chargerUID, communicationMode, usageType, softButtonOperation);
        try {
            byte[] chargerUIDBytes = chargerUID.getBytes();
            int lengthInBytes = chargerUIDBytes.length + 16 + 16 + 1 + 1 + 1 + 1 + 1 + 1;
            byte[] constructedPayload = new byte[lengthInBytes];
            System.arraycopy(mSessionPassword, 0, constructedPayload, 0, mSessionPassword.length);
            System.arraycopy(packet, 0, constructedPayload, mSessionPassword.length, packet.length);
            constructedPayload[mSessionPassword.length + packet.length] = (byte) 0x02;
            constructedPayload[mSessionPassword.length + packet.length + 1] = (byte) chargerUIDBytes.length;
            System.arraycopy(chargerUIDBytes, 0, constructedPayload, mSessionPassword.length + packet.length + 2, chargerUIDBytes.length);
            // These offsets use the character count of chargerUID, which matches its byte count
            // only for single-byte characters.
            constructedPayload[mSessionPassword.length + packet.length + 1 + 1 + chargerUID.length()] = (byte) communicationMode;
            constructedPayload[mSessionPassword.length + packet.length + 1 + 1 + chargerUID.length() + 1] = (byte) usageType;
            constructedPayload[mSessionPassword.length + packet.length + 1 + 1 + chargerUID.length() + 1 + 1] = (byte) softButtonOperation;

            byte checkSum = calculateCheckSum(constructedPayload, 0, lengthInBytes);
            constructedPayload[lengthInBytes - 1] = checkSum;

            byte[] encryptedBytes = EncryptionHelper.encryptBytes(constructedPayload, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] sentPacket = new byte[encryptedBytes.length + 1 + 1];
            sentPacket[0] = (byte) 0xDF;
            sentPacket[1] = (byte) lengthInBytes;
            /*
            0xDF : encrypted command byte
            0x?? : no of bytes of the plain payload
            then encrypted string
            plain payload contains :
                session pass 16 bytes, enc key, 0x02, chargerUID size in bytes, chargerUID, communicationMode, usageType, softButtonOperation, Checksum
             */
            System.arraycopy(encryptedBytes, 0, sentPacket, 2, encryptedBytes.length);
            Timber.d("activateBoltLiteCharger Charger UID byte : %s", ByteArraytoHex(chargerUIDBytes));
            Timber.d("activateBoltLiteCharger Checksum : %s", checkSum);
            Timber.d("activateBoltLiteCharger Encrypted string : %s", ByteArraytoHex(sentPacket));
            mIsActivationWriteInProgress = true;
            writeDataToHouseKeepingCharacteristic(sentPacket, "activateBoltLiteCharger");
        } catch (Exception e) {

            activationStatusListener.result(false);
        }
    }

    /**
     * Marks authentication as in progress, creates a new session password, and sends 0xDA plus the
     * encrypted password, epoch time and checksum. The handshake key is mAesKeyToBeUsed, so
     * decryptFirmwareVersionInfo must have chosen it first.
     */
    private void initiateHandshake() {
        if(chargerBookingCommandsListener != null) {
            chargerBookingCommandsListener.onHandshakeInitiated(true, "handshake initiated");
        }

        mIsAuthenticationInProgress = true;
        mSessionPassword = generateSessionPassword();
        byte[] controlByteArray = generateHandshakeBytes(mSessionPassword);
        Timber.d("generating password handshake bytes");

        try {
            // Encryption uses the handshake key, while the session password created above becomes
            // the key for all traffic once the 0xDA reply is checked.
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, mAesKeyToBeUsed);
            Timber.d("encrypted handshake bytes : "+ByteArraytoHex(encryptedBytes));
            mSentEncryptedBytes = encryptedBytes;
            byte[] sendingArray = new byte[encryptedBytes.length + 1];
            sendingArray[0] = (byte) 0xDA;
            System.arraycopy(encryptedBytes, 0, sendingArray, 1, encryptedBytes.length);
            writeDataToHouseKeepingCharacteristic(sendingArray, "initiateHandshake");
            String decryptedHandshakePacket = ByteArraytoHex(EncryptionHelper.decryptBytes(mSentEncryptedBytes, mAesKeyToBeUsed));
            Timber.d("decrypted handshake bytes : "+ decryptedHandshakePacket);
        } catch (Exception e) {


            if(chargerBookingCommandsListener != null) {
                chargerBookingCommandsListener.onHandshakeInitiated(false, "initiateHandshake: exception");
            }

            // A failure here tells the listener, then fails authentication and drops the link.
            initiateAuthenticationFailedSequence(connectedDevice, "exception while decrypting handshake byte");
        }
    }

    /**
     * Dispatches OTA-characteristic notifications. The 0xB_ bytes run firmware OTA. The 0x1_, 0x2_
     * and 0x3_ bytes run the device certificate, CA certificate and private key: B resets, D
     * acknowledges a chunk, F reports the final result.
     */
    @Override
    public void onOtaCharacteristicDataReceived(@NonNull Data data) {

        byte[] packet = data.getValue();

        if (packet == null || packet.length < 1) return;

         Timber.d("OTA byte received data : " + ByteArraytoHex(packet));

        // 0xB6 means the charger accepted the size, so the cursor resets and the first chunk goes
        // out.
        if (packet[0] == (byte) 0xB6) {
            mCurrentBytePosition = 0;
            mLastCheckSum = 0;
            mFileBytesSentInLastPacket = 0;
            sendNextFilePartInBytes();
        } else if (packet[0] == (byte) 0xB7) {
            // A matching checksum moves the position past the chunk. A mismatch keeps the
            // position, so the same chunk is sent again, except that a final short chunk leads
            // straight to the end marker instead.
            if (packet[1] == mLastCheckSum) {
                mCurrentBytePosition = mCurrentBytePosition + mFileBytesSentInLastPacket;
            }
            Timber.d("OTA Progress : " + ((float) mCurrentBytePosition * 100) / mOtaFileBytes.length + ", (" + mCurrentBytePosition + "/" + mOtaFileBytes.length + ")");
            // Percent of bytes acknowledged: 508 of 1000 gives 50.8.
            float progress = ((float) mCurrentBytePosition * 100) / mOtaFileBytes.length;

            mOtaStatusListener.onOtaProgress(progress);
            if (mCurrentBytePosition < mOtaFileBytes.length) {
                sendNextFilePartInBytes();
            } else {
                // Once every byte is acknowledged, the end marker is sent and OTA is marked
                // complete here; the charger's 0xB8 status follows.
                sendOtaCompleteBytes();
                mIsOtaInProgress = false;
                mIsOtaComplete = true;
            }

        } else if (packet[0] == (byte) 0xB8) {
            mIsOtaInProgress = false;
            // Status byte 1 means the charger accepted the image; any other value reports an
            // error.
            if (packet[1] == (byte) 0x01) {
                mIsOtaComplete = true;
                mOtaStatusListener.onOtaComplete();
                Timber.d("Ota updated Successfully. Status byte: " + packet[1]);
            } else {
                mIsOtaComplete = false;
                mOtaStatusListener.onOtaError("OTA was unsuccessful");
                Timber.d("Ota update failed. Status byte: " + packet[1]);
            }
        } else if(packet[0] == (byte) 0x1B) {
            Timber.d("Cert write: on 1B: onOtaCharacteristicDataReceived");
            // Each of the three certificate ready bytes resets the shared cursor and starts
            // sending mCertificateFileBytes, labelled by whichever in-progress flag is set.
            mCurrentBytePosition = 0;
            mLastCheckSum = 0;
            mFileBytesSentInLastPacket = 0;
            sendNextCertificatePartInByte();
        } else if(packet[0] == (byte) 0x2B) {
            Timber.d("Cert write: on 2B: onOtaCharacteristicDataReceived");
            mCurrentBytePosition = 0;
            mLastCheckSum = 0;
            mFileBytesSentInLastPacket = 0;
            sendNextCertificatePartInByte();
        } else if(packet[0] == (byte) 0x3B) {
            Timber.d("Cert write: on 3B: onOtaCharacteristicDataReceived");
            mCurrentBytePosition = 0;
            mLastCheckSum = 0;
            mFileBytesSentInLastPacket = 0;
            sendNextCertificatePartInByte();
        }else if (packet[0] == (byte) 0x1D) {
            Timber.d("Cert write: on 1D: onOtaCharacteristicDataReceived");
            // Same acknowledge-and-advance step as OTA, but progress goes to the device-cert
            // listener; the end sends 0x1E.
            if (packet[1] == mLastCheckSum) {
                mCurrentBytePosition = mCurrentBytePosition + mFileBytesSentInLastPacket;
            }
            Timber.d("Device Cert Write Progress : " + ((float) mCurrentBytePosition * 100) / mCertificateFileBytes.length + ", (" + mCurrentBytePosition + "/" + mCertificateFileBytes.length + ")");
            float progress = ((float) mCurrentBytePosition * 100) / mCertificateFileBytes.length;

            mBoltLiteActivationStatusListener.onDeviceCertWriteProgress(progress);
            if (mCurrentBytePosition < mCertificateFileBytes.length) {

                sendNextCertificatePartInByte();

            } else {

                sendCertificateWriteCompletionBytes();
                mIsDeviceCertWriteInProgress = false;
                mIsDeviceCertWriteComplete = true;

            }
        } else if (packet[0] == (byte) 0x2D) {
            Timber.d("Cert write: on 2D: onOtaCharacteristicDataReceived");
            // CA certificate acknowledgement; the end sends 0x2E.
            if (packet[1] == mLastCheckSum) {
                mCurrentBytePosition = mCurrentBytePosition + mFileBytesSentInLastPacket;
            }
            Timber.d("Device CA Write In Progress : " + ((float) mCurrentBytePosition * 100) / mCertificateFileBytes.length + ", (" + mCurrentBytePosition + "/" + mCertificateFileBytes.length + ")");
            float progress = ((float) mCurrentBytePosition * 100) / mCertificateFileBytes.length;

            mBoltLiteActivationStatusListener.onDeviceCACertWriteProgress(progress);
            if (mCurrentBytePosition < mCertificateFileBytes.length) {

                sendNextCertificatePartInByte();

            } else {


                sendDeviceCACertificateWriteCompletionBytes();
                mIsDeviceCACertWriteInProgress = false;
                mIsDeviceCAWriteComplete = true;

            }
        } else if(packet[0] == (byte) 0x3D) {
            // Private key acknowledgement; the end sends 0x3E.
            if (packet[1] == mLastCheckSum) {
                mCurrentBytePosition = mCurrentBytePosition + mFileBytesSentInLastPacket;
            }
            Timber.d("Private Key Write In Progress : " + ((float) mCurrentBytePosition * 100) / mCertificateFileBytes.length + ", (" + mCurrentBytePosition + "/" + mCertificateFileBytes.length + ")");
            float progress = ((float) mCurrentBytePosition * 100) / mCertificateFileBytes.length;

            mBoltLiteActivationStatusListener.onPrivateKeyWriteProgress(progress);
            if (mCurrentBytePosition < mCertificateFileBytes.length) {

                sendNextCertificatePartInByte();

            } else {

                sendPrivateKeyCertificateWriteCompletionBytes();
                mIsPrivateKeyWriteInProgress = false;
                mIsPrivateKeyWriteComplete = true;
            }
        } else if (packet[0] == 0x1F) {
            // A successful device-cert result starts the CA certificate write straight away, and a
            // successful CA result starts the private key write. The chain runs in that order
            // using the stored paths, and stops at the first failure.
            mIsDeviceCertWriteInProgress = false;
            if (packet[1] == (byte) 0x01) {
                mIsDeviceCertWriteComplete = true;
                Timber.d("Cert write complete: on 1F");
                mBoltLiteActivationStatusListener.onDeviceCertWriteComplete(true);
                writeRootCACertificate(mBoltLiteActivationStatusListener);

            } else {
                mIsDeviceCertWriteComplete = false;
                mBoltLiteActivationStatusListener.onDeviceCertWriteComplete(false);
            }
        } else if (packet[0] == 0x2F) {
            mIsDeviceCACertWriteInProgress = false;

            if (packet[1] == (byte) 0x01) {
                mIsDeviceCAWriteComplete = true;
                Timber.d("Cert write complete: on 2F");
                mBoltLiteActivationStatusListener.onDeviceCACertWriteComplete(true);
                writePrivateKeyCertificate(mBoltLiteActivationStatusListener);
            } else {
                mIsDeviceCAWriteComplete = false;
                mBoltLiteActivationStatusListener.onDeviceCACertWriteComplete(false);
            }
        } else if(packet[0] == 0x3F) {
            // The private key is the last link in the chain, so a result here only reports to the
            // listener.
            mIsPrivateKeyWriteInProgress = false;

            if (packet[1] == (byte) 0x01) {
                mIsPrivateKeyWriteComplete = true;
                Timber.d("Cert write complete: on 3F");
                mBoltLiteActivationStatusListener.onPrivateKeyWriteComplete(true);

            } else {
                mIsPrivateKeyWriteComplete = false;
                mBoltLiteActivationStatusListener.onPrivateKeyWriteComplete(false);
            }
        }
    }

    /**
     * Sends one chunk of up to 508 bytes from the current position. A previous chunk shorter than
     * 508 bytes, or nothing left to send, means the file is done, so the 0xA8 end marker is sent
     * instead.
     */
    private void sendNextFilePartInBytes() {

        if (!(mFileBytesSentInLastPacket == 0) && mFileBytesSentInLastPacket < 508) {
            sendOtaCompleteBytes();
            return;
        }

        int lengthToSent = Math.min(508, mOtaFileBytes.length - mCurrentBytePosition);
        if (lengthToSent == 0) {
            sendOtaCompleteBytes();
            return;
        }

        mFileBytesSentInLastPacket = lengthToSent;

        final byte[] completeByteArray;
        Timber.d("OTA file bytes sent : " + lengthToSent);

        // Frame: 0xA7, 2-byte big-endian length (data + 1 for the checksum), data, checksum byte,
        // so a full chunk is 512 bytes.
        completeByteArray = new byte[lengthToSent + 3 + 1];

        completeByteArray[0] = (byte)0xA7; //file chunk
        // A 508-byte chunk gives 509 = 0x1FD, padded to "01fd", so the length bytes are 01 FD.
        byte[] hexStringBytes = Utils.hexStringToByteArray(StringUtils.leftPad(Integer.toHexString(lengthToSent + 1), 4, '0'));

        System.arraycopy(hexStringBytes, 0, completeByteArray, 1, hexStringBytes.length);
        System.arraycopy(mOtaFileBytes, mCurrentBytePosition, completeByteArray, 3, lengthToSent);
        // The checksum is the byte sum of the data from index 3; the last slot is still zero when
        // summed, so it adds nothing. Bytes FF 02 give 257, stored as 1.
        mLastCheckSum = calculateCheckSum(completeByteArray, 3, completeByteArray.length);
        Timber.d("checksum 0xA7:  %d", mLastCheckSum);
        completeByteArray[completeByteArray.length - 1] = mLastCheckSum;

        // A 10 ms delay lets the current notification handler return before the write is queued.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                writeDataToOtaCharacteristic(completeByteArray);
            }
        }, 10);
    }

    /**
     * 0xA8 closes the image; the charger then replies 0xB8 with its status.
     */
    private void sendOtaCompleteBytes() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] completeByteArray = new byte[1];
                completeByteArray[0] = (byte)0xA8; //end of file
                writeDataToOtaCharacteristic(completeByteArray);
            }
        }, 10);
    }

    /**
     * 0x1E, 0x2E and 0x3E end the device cert, CA cert and private key transfers in turn, each
     * posted 10 ms later on the OTA characteristic.
     */
    private void sendCertificateWriteCompletionBytes() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] completeByteArray = new byte[1];
                completeByteArray[0] = (byte)0x1E; //end of file
                Timber.d("Cert write: write 1E: sendCertificateWriteCompletionBytes");
                writeDataToOtaCharacteristic(completeByteArray);
            }
        }, 10);
    }
    private void sendDeviceCACertificateWriteCompletionBytes() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] completeByteArray = new byte[1];
                completeByteArray[0] = (byte)0x2E; //end of file
                Timber.d("Cert write: write 2E: sendDeviceCACertificateWriteCompletionBytes");
                writeDataToOtaCharacteristic(completeByteArray);
            }
        }, 10);
    }
    private void sendPrivateKeyCertificateWriteCompletionBytes() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                byte[] completeByteArray = new byte[1];
                completeByteArray[0] = (byte)0x3E; //end of file
                Timber.d("Cert write: write 3E: sendPrivateKeyCertificateWriteCompletionBytes");
                writeDataToOtaCharacteristic(completeByteArray);
            }
        }, 10);
    }

    /**
     * Adds unsigned byte values from offset up to, but not including, the third argument, which is
     * an end index, not a length, and keeps the low 8 bits.
     */
    private byte calculateCheckSum(byte[] byteArray, int offsetCheckSum, int byteArrayLength) {
        int checksum = 0;
        for (int i = offsetCheckSum; i < byteArrayLength; i++) {
            checksum += byteArray[i] & 0xff;
        }
        return (byte) (checksum & 0xff);
    }

    /**
     * Sends 0xC6 unencrypted on the housekeeping characteristic; the result only reaches the log
     * unless an activation write is pending.
     */
    public void writeDeviceRebootCmd() {

        byte[] rebootCmdBytes = new byte[1];
        rebootCmdBytes[0] = (byte) 0xC6; //reboot device
        Timber.d("Reboot device");
        writeDataToHouseKeepingCharacteristic(rebootCmdBytes, "writeDeviceRebootCmd");
    }

    /**
     * Stores all three paths, then starts with the device certificate; the CA certificate and
     * private key follow from the 1F and 2F success replies, which read the stored paths.
     */
    public void writeCertificatesToDevice(String deviceCertPath, String deviceCACertPath, String privateKeyPath, BoltLiteActivationStatusListener boltLiteActivationStatusListener) {
        this.deviceCertPath = deviceCertPath;
        this.deviceCACertPath = deviceCACertPath;
        this.privateKeyPath = privateKeyPath;
        writeCertificate(boltLiteActivationStatusListener);
    }

    /**
     * Loads the device certificate and sends 0xA9. A read failure only prints the stack trace and
     * returns, so the listener gets no callback.
     */
    public void writeCertificate(BoltLiteActivationStatusListener boltLiteActivationStatusListener) {

        mBoltLiteActivationStatusListener = boltLiteActivationStatusListener;


        mCertificateFile = new File(deviceCertPath);
        mCertificateFileBytes = new byte[(int)mCertificateFile.length()];
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(mCertificateFile))) {
            bufferedInputStream.read(mCertificateFileBytes, 0, mCertificateFileBytes.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        byte[] certWriteBeginCmdBytes = new byte[1];
        // The same 0xA9 begins all three writes; the charger's 0xB9 reply is routed by the
        // in-progress flag, so only one of the three flags may be set at a time.
        certWriteBeginCmdBytes[0] = (byte) 0xA9; //for device certificate
        mIsDeviceCertWriteInProgress = true;
        mIsDeviceCertWriteComplete = false;
        mBoltLiteActivationStatusListener.onDeviceCertWriteStarted();
        Timber.d("Cert write: onDeviceCertWriteStarted(): writing data to housekeeping char");
        writeDataToHouseKeepingCharacteristic(certWriteBeginCmdBytes, "writeCertificate");


    }
    /**
     * Same as writeCertificate for the CA certificate, setting mIsDeviceCACertWriteInProgress.
     */
    public void writeRootCACertificate(BoltLiteActivationStatusListener boltLiteActivationStatusListener) {

        mBoltLiteActivationStatusListener = boltLiteActivationStatusListener;


        mCertificateFile = new File(deviceCACertPath);
        mCertificateFileBytes = new byte[(int)mCertificateFile.length()];

        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(mCertificateFile))) {
            bufferedInputStream.read(mCertificateFileBytes, 0, mCertificateFileBytes.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }



        byte[] certWriteBeginCmdBytes = new byte[1];
        certWriteBeginCmdBytes[0] = (byte) 0xA9; //for root cert
        mIsDeviceCACertWriteInProgress = true;
        mIsDeviceCAWriteComplete = false;
        mBoltLiteActivationStatusListener.onDeviceCACertWriteStarted();
        Timber.d("Cert write: onDeviceCACertWriteStarted(): writing data to housekeeping char");
        writeDataToHouseKeepingCharacteristic(certWriteBeginCmdBytes, "writeRootCACertificate");


    }

    /**
     * Same as writeCertificate for the private key, setting mIsPrivateKeyWriteInProgress.
     */
    public void writePrivateKeyCertificate(BoltLiteActivationStatusListener boltLiteActivationStatusListener) {

        mBoltLiteActivationStatusListener = boltLiteActivationStatusListener;


        mCertificateFile = new File(privateKeyPath);
        mCertificateFileBytes = new byte[(int)mCertificateFile.length()];

        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(mCertificateFile))) {
            bufferedInputStream.read(mCertificateFileBytes, 0, mCertificateFileBytes.length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        byte[] certWriteBeginCmdBytes = new byte[1];
        certWriteBeginCmdBytes[0] = (byte) 0xA9; //for private key
        mIsPrivateKeyWriteInProgress = true;
        mIsPrivateKeyWriteComplete = false;
        mBoltLiteActivationStatusListener.onPrivateKeyWriteStarted();
        Timber.d("Cert write: writePrivateKeyCertificate(): writing data to housekeeping char");
        writeDataToHouseKeepingCharacteristic(certWriteBeginCmdBytes, "writePrivateKeyCertificate");


    }

    /**
     * Certificate form of sendNextFilePartInBytes, with the same size, length and checksum rules.
     * The first byte and the end marker are chosen by the in-progress flag: 0x1C/1E device cert,
     * 0x2C/2E CA cert, 0x3C/3E private key.
     */
    private void sendNextCertificatePartInByte() {
        Timber.d("Cert Write: sendNextCertificatePartInByte");
        if (!(mFileBytesSentInLastPacket == 0) && mFileBytesSentInLastPacket < 508) {
            if(mIsDeviceCertWriteInProgress) {

                sendCertificateWriteCompletionBytes();
            } else if(mIsDeviceCACertWriteInProgress) {

                sendDeviceCACertificateWriteCompletionBytes();
            } else if(mIsPrivateKeyWriteInProgress) {

                sendPrivateKeyCertificateWriteCompletionBytes();
            }
            return;
        }

        int lengthToSent = Math.min(508, mCertificateFileBytes.length - mCurrentBytePosition);
        if (lengthToSent == 0) {
            if(mIsDeviceCertWriteInProgress) {

                sendCertificateWriteCompletionBytes();
            } else if(mIsDeviceCACertWriteInProgress) {
                sendDeviceCACertificateWriteCompletionBytes();
            } else if(mIsPrivateKeyWriteInProgress) {
                sendPrivateKeyCertificateWriteCompletionBytes();
            }
            return;
        }

        mFileBytesSentInLastPacket = lengthToSent;

        final byte[] completeByteArray;
        Timber.d("Cert Write: Certificate file bytes sent : " + lengthToSent);

        completeByteArray = new byte[lengthToSent + 3 + 1];
        // With none of the three flags set, byte 0 stays zero.
        if(mIsDeviceCertWriteInProgress) {
            Timber.d("sendNextCertificatePartInByte   mIsDeviceCertWriteInProgress   1C");
            completeByteArray[0] = (byte)0x1C;
        } else if(mIsDeviceCACertWriteInProgress) {
            Timber.d("sendNextCertificatePartInByte   mIsDeviceCACertWriteInProgress   2C");
            completeByteArray[0] = (byte)0x2C;
        } else if(mIsPrivateKeyWriteInProgress) {
            Timber.d("sendNextCertificatePartInByte   mIsPrivateKeyWriteInProgress   3C");
            completeByteArray[0] = (byte)0x3C;
        }

        byte[] hexStringBytes = Utils.hexStringToByteArray(StringUtils.leftPad(Integer.toHexString(lengthToSent + 1), 4, '0'));
        System.arraycopy(hexStringBytes, 0, completeByteArray, 1, hexStringBytes.length);
        System.arraycopy(mCertificateFileBytes, mCurrentBytePosition, completeByteArray, 3, lengthToSent);

        mLastCheckSum = calculateCheckSum(completeByteArray, 3, completeByteArray.length);
        Timber.d("checksum 0x1C:  %d", mLastCheckSum);
        completeByteArray[completeByteArray.length - 1] = mLastCheckSum;

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Timber.d("Cert write:  write remaining bytes 0x1C to OTA characteristics");
                Timber.d("Cert write: complete byte array\n %s", Utils.ByteArraytoHex(completeByteArray));
                writeDataToOtaCharacteristic(completeByteArray);
            }
        }, 10);
    }

    /**
     * Sends 0xA6 and the image size as 4 big-endian bytes: 70000 bytes gives "00011170", so the
     * bytes are 00 01 11 70.
     */
    private void sendFileDetailsPacketToOtaCharacteristic() {

        byte[] lengthInBytes = new byte[5];

        lengthInBytes[0] = (byte) 0xA6;
        byte[] hexStringBytes = Utils.hexStringToByteArray(StringUtils.leftPad(Long.toHexString((int) mOtaFile.length()), 8, '0'));
        System.arraycopy(hexStringBytes, 0, lengthInBytes, 1, 4);
        writeDataToOtaCharacteristic(lengthInBytes);

    }
    /**
     * 0x1A plus the device certificate size in 4 big-endian bytes; the charger answers 0x1B to
     * start the chunks.
     */
    private void sendDeviceCertDetailsPacketToOtaCharacteristic() {
        byte[] lengthInBytes = new byte[5];

        lengthInBytes[0] = (byte) 0x1A;
        int length = (int) mCertificateFile.length();
        Timber.d("mCertificateFile.length(): %d", length);
        byte[] hexStringBytes = Utils.hexStringToByteArray(StringUtils.leftPad(Long.toHexString(length), 8, '0'));
        Timber.d("1A 4 bytes data:   %s", byteArrayToHexString(hexStringBytes));
        System.arraycopy(hexStringBytes, 0, lengthInBytes, 1, 4);
        Timber.d("Cert write: write 1A: sendDeviceCertDetailsPacketToOtaCharacteristic");
        Timber.d("lengthInBytes %d", lengthInBytes.length);
        writeDataToOtaCharacteristic(lengthInBytes);

    }

    /**
     * 0x2A plus the CA certificate size; the charger answers 0x2B.
     */
    private void sendDeviceCACertDetailsPacketToOtaCharacteristic() {
        byte[] lengthInBytes = new byte[5];

        lengthInBytes[0] = (byte) 0x2A;
        int length = (int) mCertificateFile.length();
        Timber.d("mCertificateFile.length(): %d", length);
        byte[] hexStringBytes = Utils.hexStringToByteArray(StringUtils.leftPad(Long.toHexString(length), 8, '0'));
        Timber.d("2A 4 bytes data:   %s", byteArrayToHexString(hexStringBytes));
        System.arraycopy(hexStringBytes, 0, lengthInBytes, 1, 4);
        Timber.d("Cert write: write 2A: sendDeviceCertDetailsPacketToOtaCharacteristic");
        Timber.d("lengthInBytes %d", lengthInBytes.length);
        writeDataToOtaCharacteristic(lengthInBytes);

    }

    /**
     * 0x3A plus the private key size; the charger answers 0x3B.
     */
    private void sendPrivateKeyCertDetailsPacketToOtaCharacteristic() {
        byte[] lengthInBytes = new byte[5];

        lengthInBytes[0] = (byte) 0x3A;
        int length = (int) mCertificateFile.length();
        Timber.d("mCertificateFile.length(): %d", length);
        byte[] hexStringBytes = Utils.hexStringToByteArray(StringUtils.leftPad(Long.toHexString(length), 8, '0'));
        Timber.d("3A 4 bytes data:   %s", byteArrayToHexString(hexStringBytes));
        System.arraycopy(hexStringBytes, 0, lengthInBytes, 1, 4);
        Timber.d("Cert write: write 3A: sendDeviceCertDetailsPacketToOtaCharacteristic");
        Timber.d("lengthInBytes %d", lengthInBytes.length);
        writeDataToOtaCharacteristic(lengthInBytes);

    }

    /**
     * Plain payload: SSID length, SSID, password length, password, checksum. "ab" with "xyz" gives
     * 1+2+1+3+1 = 8 bytes. It is encrypted with the session password and sent as 0xF1 and the
     * ciphertext, with no length byte. Exceptions are ignored, so a failure is silent.
     */
    public void writeWifiCredentials(String ssid, String password) {

        Timber.d("wifi ssid " + ssid);
        byte[] ssidBytes = ssid.getBytes();
        byte[] passwordBytes = password.getBytes();
        int controlByteArrayLength = ssidBytes.length + 1 + 1 + passwordBytes.length + 1;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        controlByteArray[0] = (byte) ssidBytes.length;
        System.arraycopy(ssidBytes, 0, controlByteArray, 1, ssidBytes.length);
        controlByteArray[ssidBytes.length + 1] = (byte) passwordBytes.length;
        System.arraycopy(passwordBytes, 0, controlByteArray, ssidBytes.length + 1 + 1, passwordBytes.length);

        try {
            byte checkSum = calculateCheckSum(controlByteArray, 0, controlByteArray.length);
            controlByteArray[controlByteArray.length - 1] = checkSum;
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] packet = new byte[encryptedBytes.length + 1];
            packet[0] = (byte) 0xF1;
            System.arraycopy(encryptedBytes, 0, packet, 1, encryptedBytes.length);
            Timber.d("wifi/sim Charger initialisation : 3");
            writeDataToHouseKeepingCharacteristic(packet, "writeWifiCredentials");
            Timber.d("String sent : %s", ByteArraytoHex(packet));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));

        } catch (Exception e) {

        }

    }

    /**
     * Plain payload is the APN followed by a checksum. The frame is 0xA7, the APN length, then
     * ciphertext; it goes to the housekeeping characteristic, so it does not clash with the 0xA7
     * OTA chunks on the OTA characteristic.
     */
    public void writeApnData(String apn) {

        Timber.d("apn data " + apn);
        byte[] apnBytes = apn.getBytes();
        int controlByteArrayLength = apnBytes.length + 1;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        System.arraycopy(apnBytes, 0, controlByteArray, 0, apnBytes.length);

        try {
            byte checkSum = calculateCheckSum(controlByteArray, 0, controlByteArray.length);
            controlByteArray[controlByteArray.length - 1] = checkSum;
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] packet = new byte[encryptedBytes.length + 2];
            packet[0] = (byte) 0xA7;
            packet[1] = (byte) apnBytes.length;
            System.arraycopy(encryptedBytes, 0, packet, 2, encryptedBytes.length);
            writeDataToHouseKeepingCharacteristic(packet, "writeApnData");
            Timber.d("String sent : %s", ByteArraytoHex(packet));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));
            Timber.d("String sent modes enc controlByteArray: %s", Utils.ByteArraytoHex(controlByteArray));
            Timber.d("Encrypted string modes dcp controlByteArray: %s", Utils.ByteArraytoHex(EncryptionHelper.decryptBytes(encryptedBytes, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP))));
        } catch (Exception e) {

        }


    }

    /**
     * Payload is [value, checksum]. The checksum slot is zero while summing, so it equals the
     * value's low byte: usage type 3 gives 03 03. Sent as 0xC4 and ciphertext.
     */
    public void writeUsageType(int usageType) {
        Timber.d("charger mode " + usageType);
        byte[] controlByteArray = new byte[2];
        controlByteArray[0] = (byte) usageType;
        try {
            byte checkSum = calculateCheckSum(controlByteArray, 0, controlByteArray.length);
            controlByteArray[controlByteArray.length - 1] = checkSum;
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] packet = new byte[encryptedBytes.length + 1];
            packet[0] = (byte) 0xC4;
            System.arraycopy(encryptedBytes, 0, packet, 1, encryptedBytes.length);
            writeDataToHouseKeepingCharacteristic(packet, "writeUsageType");
        } catch (Exception e) {

        }
    }

    /**
     * Same two-byte scheme with first byte 0xC5.
     */
    public void writeModeOfOperation(int operationMode) {
        Timber.d("charger mode " + operationMode);
        byte[] controlByteArray = new byte[2];
        controlByteArray[0] = (byte) operationMode;
        try {
            byte checkSum = calculateCheckSum(controlByteArray, 0, controlByteArray.length);
            controlByteArray[controlByteArray.length - 1] = checkSum;
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] packet = new byte[encryptedBytes.length + 1];
            packet[0] = (byte) 0xC5;
            System.arraycopy(encryptedBytes, 0, packet, 1, encryptedBytes.length);
            writeDataToHouseKeepingCharacteristic(packet, "writeModeOfOperation");
        } catch (Exception e) {

        }
    }

    /**
     * Same two-byte scheme with first byte 0xC3.
     */
    public void writeModes(int chargerMode) {
        Timber.d("charger mode " + chargerMode);
        byte[] controlByteArray = new byte[2];
        controlByteArray[0] = (byte) chargerMode;
        try {
            byte checkSum = calculateCheckSum(controlByteArray, 0, controlByteArray.length);
            controlByteArray[controlByteArray.length - 1] = checkSum;
            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] packet = new byte[encryptedBytes.length + 1];
            packet[0] = (byte) 0xC3;
            System.arraycopy(encryptedBytes, 0, packet, 1, encryptedBytes.length);
            writeDataToHouseKeepingCharacteristic(packet, "writeModes");
        } catch (Exception e) {

        }
    }

    /**
     * Plain payload: URL length, URL, checksum. The plain length byte after 0xF3 is the URL length
     * plus one, since it counts the length byte too.
     */
    public void writeBrokerUrl(String brokerUrl) {
        Timber.d("broker url " + brokerUrl);
        byte[] brokerUrlBytes = brokerUrl.getBytes();
        int controlByteArrayLength = brokerUrlBytes.length + 1 + 1;
        byte[] controlByteArray = new byte[controlByteArrayLength];
        controlByteArray[0] = (byte) brokerUrlBytes.length;
        System.arraycopy(brokerUrlBytes, 0, controlByteArray, 1, brokerUrlBytes.length);
        try {
            byte checkSum = calculateCheckSum(controlByteArray, 0, controlByteArray.length);
            controlByteArray[controlByteArray.length - 1] = checkSum;

            byte[] encryptedBytes = EncryptionHelper.encryptBytes(controlByteArray, Base64.encodeToString(mSessionPassword, Base64.URL_SAFE | Base64.NO_WRAP));
            byte[] packet = new byte[encryptedBytes.length + 2];
            packet[0] = (byte) 0xF3;
            packet[1] = (byte) (controlByteArray.length - 1);
            System.arraycopy(encryptedBytes, 0, packet, 2, encryptedBytes.length);
            writeDataToHouseKeepingCharacteristic(packet, "writeBrokerUrl");
            Timber.d("String sent : %s", ByteArraytoHex(packet));
            Timber.d("Encrypted string : %s", ByteArraytoHex(encryptedBytes));
        } catch (Exception e) {

        }

    }

    /**
     * Takes a snapshot of both power states and their receive times; a zero time means no such
     * packet has arrived since the manager was created.
     */
    public ChargerPowerState getChargerPowerState() {

        return new ChargerPowerState(heartbeatPktChargerPowerState, heartbeatPktChargerPowerStateTimestamp,
                cmdWriteChargerPowerState, cmdWriteChargerPowerStateTimestamp);
    }

    /**
     * Reports the failure to the manager callback first, then disables notifications and
     * disconnects through the shared callbacks.
     */
    private void initiateAuthenticationFailedSequence(BluetoothDevice device, String errorMsg) {
        Timber.d("disconnectFromDevice: authentication failed due to " + errorMsg);
        mBleManagerCallback.onAuthenticationFailed(device);
        disconnectFromDevice(mDisconnectSuccessCallback, mDisconnectFailCallback);
        connectedDevice = null;

    }


    /**
     * A new SecureRandom fills 16 bytes, the length that every payload offset assumes.
     */
    private byte[] generateSessionPassword() {
        byte[] sessionPass = new byte[16];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(sessionPass);
        return sessionPass;
    }

    /**
     * Returns the session password, then the epoch bytes from Utils, then a checksum byte. It
     * reads mSessionPassword rather than its argument, so initiateHandshake must assign the field
     * before calling it.
     */
    private byte[] generateHandshakeBytes(byte[] sessionPass) {

        byte[] epochBytes = Utils.constructSetEpochTimeByteArray(System.currentTimeMillis());

        int sumOfSessionPass = 0;
        for(byte abc : mSessionPassword) {
            sumOfSessionPass = sumOfSessionPass + (abc & 0xff);
        }

        int sumOfEpochBytes = 0;
        for (byte abc : epochBytes) {
            sumOfEpochBytes = sumOfEpochBytes + (abc & 0xff);

        }
        // Sum of both parts, low 8 bits kept: sums of 2000 and 300 give 2300 = 0x8FC, stored as
        // 0xFC.
        int checkSum = sumOfSessionPass + sumOfEpochBytes;
        byte[] controlByteArray = new byte[mSessionPassword.length + epochBytes.length + 1];
        System.arraycopy(mSessionPassword, 0 , controlByteArray,0 ,mSessionPassword.length);
        System.arraycopy(epochBytes, 0, controlByteArray,mSessionPassword.length, epochBytes.length);
        controlByteArray[controlByteArray.length - 1] = (byte) (checkSum & 0xff);

        return controlByteArray;
    }

    /**
     * Heartbeat acknowledgement: 0xA3 and the packet ID taken from the decrypted heartbeat.
     */
    private byte[] getHeartBeatAckBytes(byte packetId) {
        byte[] headerBytes = new byte[2];
        headerBytes[0] = (byte) 0xA3;
        headerBytes[1] = packetId;
        return headerBytes;
    }

    /**
     * Compared with raw state bytes by ordinal, so entries must stay in this order; adding or
     * moving one changes which byte means which state.
     */
    public enum ChargerWriteCommandResponsePowerState {

        DUMMY_STATE,
        CHARGER_ON,
        CHARGER_OFF,
        CHARGER_RESET,
        BOOKING_ID_SET,
        BOOKING_ENDED,
        PUSH_BUTTON_BOOKING_END,
    }

    /**
     * Also matched by ordinal against heartbeat byte 1, so the order has to stay as it is.
     */
    public enum HeartBeatPktChargerPowerState {

        IDLE_STATE,
        CHARGING_IN_PROGRESS,
        PAUSED_FROM_APK,
        PAUSED_FROM_SOFT_BUTTON,
        PAUSED_NO_LOAD_AUTO_CUTOFF,
        PAUSED_TEMPERATURE_CUTOFF,
        PAUSED_ERROR_OCCURRED,
        PAUSED_MAIN_POWER_CUT,
        PAUSED_MAX_CURRENT_REACHED,
        ENDED_FROM_SOFT_BUTTON,
        ENDED_FROM_APK,
        END_BOOKING_TIMEOUT,
        END_BOOKING_ENERGY_CUTOFF

    }
    /**
     * Each constant names the bit it reads in the 16-bit heartbeat error field, where bit 0 is the
     * lowest bit.
     */
    public enum ErrorCodeChargerOffState {
        INPUT_POWER_FAILURE(0),
        UNDER_VOLTAGE_FAULT(1),
        OVER_VOLTAGE_FAULT(2),
        UNDER_FREQUENCY_FAULT(3),
        OVER_FREQUENCY_FAULT(4),
        LOW_TEMPERATURE_FAULT(5),
        HIGH_TEMPERATURE_FAULT(6),
        NO_LOAD_FAULT(7),
        OVER_CURRENT_FAULT(8),
        SHORT_CIRCUIT_FAULT(9),
        RCD_FAULT(10),
        EMERGENCY_FAULT(11),
        OUTPUT_CONTACTOR_FAILURE(12),
        EARTH_PRESENCE_FAULT(13),
        ENERGY_METER_FAULT(14);

        private final int bitPosition;

        ErrorCodeChargerOffState(int bitPosition) {
            this.bitPosition = bitPosition;
        }

        public int getBitPosition() {
            return bitPosition;
        }
    }

    /**
     * Tests one bit: with value 0x0400, bit position 10 gives true and 9 gives false.
     */
    public static boolean isErrorTriggered(int value, int bitPosition) {
        return ((value & (1 << bitPosition)) != 0);
    }

    /**
     * Nordic's gatt callback. Its first step finds the characteristics, and its second routes
     * their notifications to the dispatchers and enables them.
     */
    private class BoltGattCallbackImpl extends BleManagerGattCallback {

        @Override
        protected void initialize() {
            super.initialize();

            // Handlers are registered before notifications are enabled, so the first packets are
            // not lost; the lambdas ignore the device and pass only the data on.
            setNotificationCallback(mCommandCharacteristic).with((device, data) -> {
                BoltBleManager.this.onCommandCharacteristicDataReceived(data);
            });
            setNotificationCallback(mHouseKeepingCharacteristic).with((device, data) -> {
                BoltBleManager.this.onHouseKeepingCharacteristicDataReceived(data);
            });
            setNotificationCallback(mOtaCharacteristic).with((device, data) -> {
                BoltBleManager.this.onOtaCharacteristicDataReceived(data);
            });

            setNotificationCallback(mChargerLogCharacteristic).with((device, data) -> {
                BoltBleManager.this.onChargerLogCharacteristicDataReceived(data);
            });

            // MTU 512 is asked for before notifications are enabled; chunk frames reach 512 bytes.
            requestMtu(512).enqueue();
            enableNotifications(mCommandCharacteristic).enqueue();
            enableNotifications(mHouseKeepingCharacteristic).enqueue();
            enableNotifications(mOtaCharacteristic).enqueue();
            enableNotifications(mChargerLogCharacteristic).enqueue();
        }

        /**
         * Looks up both services. The link counts as supported without the charger-log
         * characteristic, but log sync then needs it.
         */
        @Override
        public boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {

            final BluetoothGattService mainService = gatt.getService(MAIN_SERVICE_UUID);
            if (mainService != null) {

                mCommandCharacteristic = mainService.getCharacteristic(UART_COMMAND_CHARACTERISTIC_UUID);
                mHouseKeepingCharacteristic = mainService.getCharacteristic(UART_HOUSE_KEEPING_CHARACTERISTIC_UUID);
                mFirmwareInfoCharacteristic = mainService.getCharacteristic(UART_FIRMWARE_INFO_CHARACTERISTIC_UUID);
                mChargerLogCharacteristic = mainService.getCharacteristic(UART_CHARGER_LOG_CHARACTERISTIC_UUID);

            }

            final BluetoothGattService otaService = gatt.getService(OTA_SERVICE_UUID);
            if (otaService != null) {

                mOtaCharacteristic = otaService.getCharacteristic(UART_OTA_CHARACTERISTIC_UUID);
            }

            return mCommandCharacteristic != null
                    && mHouseKeepingCharacteristic != null
                    && mOtaCharacteristic != null
                    && mFirmwareInfoCharacteristic != null;
        }

        @Override
        protected void onServicesInvalidated() {
            // Only the command characteristic is cleared here; the other references remain until
            // the next service discovery replaces them.
            mCommandCharacteristic = null;
        }
    }
}
