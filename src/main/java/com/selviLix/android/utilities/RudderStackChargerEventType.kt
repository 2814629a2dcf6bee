/*
 * Three charger event kinds (start, stop, end), kept apart from ChargerEventType.
 */
package com.selviLix.android.utilities

enum class RudderStackChargerEventType{

    START,
    STOP,
    END

}
