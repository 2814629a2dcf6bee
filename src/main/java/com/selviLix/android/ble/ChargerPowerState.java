/*
 * Holds an immutable snapshot of a charger's power state as seen two ways: the value reported in a
 * heartbeat packet and the value from a command write, each paired with its own timestamp. All
 * four fields are set only in the constructor and are read back through getters.
 */
package com.selviLix.android.ble;

public class ChargerPowerState {

    /**
     * The two readings are independent; nothing here compares them or checks which timestamp is
     * newer.
     */
    private int heartbeatPktChargerPowerState;
    private long heartbeatPktChargerPowerStateTimestamp;
    private int cmdWriteChargerPowerState;
    private long cmdWriteChargerPowerStateTimestamp;


    public ChargerPowerState(int heartbeatPktChargerPowerState, long heartbeatPktChargerPowerStateTimestamp, int cmdWriteChargerPowerState, long cmdWriteChargerPowerStateTimestamp) {
        this.heartbeatPktChargerPowerState = heartbeatPktChargerPowerState;
        this.heartbeatPktChargerPowerStateTimestamp = heartbeatPktChargerPowerStateTimestamp;
        this.cmdWriteChargerPowerState = cmdWriteChargerPowerState;
        this.cmdWriteChargerPowerStateTimestamp = cmdWriteChargerPowerStateTimestamp;
    }



    public int getHeartbeatPktChargerPowerState(){
        return this.heartbeatPktChargerPowerState;
    }

    public long getHeartbeatPktChargerPowerStateTimestamp(){
        return this.heartbeatPktChargerPowerStateTimestamp;
    }

    public int getCmdWriteChargerPowerState(){
        return this.cmdWriteChargerPowerState;
    }

    public long getCmdWriteChargerPowerStateTimestamp(){
        return this.cmdWriteChargerPowerStateTimestamp;
    }
}
