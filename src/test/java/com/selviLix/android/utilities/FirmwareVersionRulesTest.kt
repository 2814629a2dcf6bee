package com.selviLix.android.utilities

import org.junit.Assert.assertEquals
import org.junit.Test

/** The charger's firmware version decides its type and how it talks; versions compare part by part as numbers. */
class FirmwareVersionRulesTest {

    @Test
    fun firmwareRangesGiveTheChargerType() {
        assertEquals(ChargerType.PRO, getBoltChargerType("4.9.9"))
        assertEquals(ChargerType.LITE, getBoltChargerType("5.1.9"))
        assertEquals(ChargerType.PRO, getBoltChargerType("5.2.4"))
        assertEquals(ChargerType.LITE, getBoltChargerType("5.5.1"))
        assertEquals(ChargerType.LEVAC, getBoltChargerType("8.0.3"))
        // 5.12 comes after 5.9 and 10.0 after 9.0, which a text comparison would get wrong.
        assertEquals(ChargerType.NONE, getBoltChargerType("5.12.0"))
        assertEquals(ChargerType.NONE, getBoltChargerType("10.0.0"))
    }

    @Test
    fun firmwareRangesGiveTheCommunication() {
        assertEquals(ChargerCommunication.BLE, getBoltChargerCommunication("4.2.0"))
        assertEquals(ChargerCommunication.BLE_WIFI, getBoltChargerCommunication("5.6.2"))
        assertEquals(ChargerCommunication.BLE, getBoltChargerCommunication("8.1.0"))
        assertEquals(ChargerCommunication.NONE, getBoltChargerCommunication("5.7.0"))
    }
}
