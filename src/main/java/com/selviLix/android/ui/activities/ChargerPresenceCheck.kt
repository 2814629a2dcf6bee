package com.selviLix.android.ui.activities

class ChargerPresenceCheck(private val activity: BoltLitePrivateBookingChargerControlActivity) {
    /**
     * Gates each poll round, because every later step reads chargerObj.
     */
    suspend fun check(): Boolean {
        // Reading the lateinit property throws if the charger has not been set yet.
        if (activity.chargerObj == null) {
            return false
        }
        return true
    }
}
