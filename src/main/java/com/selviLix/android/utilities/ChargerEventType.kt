/*
 * Three charging event kinds (start, pause, end); no ordering is enforced here.
 */
package com.selviLix.android.utilities

enum class ChargerEventType {

    START_CHARGING,
    PAUSE_CHARGING,
    END_CHARGING

}
