/*
 * Callbacks for the stages of a charger booking: handshake, booking id set, charging, paused,
 * ended and energy cut-off. Most stages have a CmdWrite variant and a plain variant, each carrying
 * a flag and the booking id. The paused stage also delivers a list of charger-off error codes.
 */
package com.selviLix.android.ble.callback;

import com.selviLix.android.ble.BoltBleManager;

import java.util.ArrayList;

public interface ChargerBookingCommandsListener {
    void onHandshakeInitiated(boolean cmdWrite, String bookingId);
    void onBookingIdSetCmdWrite(boolean cmdWrite, String bookingId);
    void onBookingIdSet(boolean cmdWrite, String bookingId);
    void onChargingCmdWrite(boolean cmdWrite, String bookingId);
    void onCharging(boolean cmdWrite, String bookingId);
    void onChargingPausedCmdWrite(boolean cmdWrite, String bookingId);
    void onChargingPausedErrorCodes(ArrayList<BoltBleManager.ErrorCodeChargerOffState> errors);
    void onChargingPaused(boolean cmdWrite);
    void onBookingEndedCmdWrite(boolean cmdWrite, String bookingId);
    void onBookingEnded(boolean cmdWrite);
    void onChargingEndedDueToEnergyCutOff();
}
