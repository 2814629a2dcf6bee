/*
 * Four charger variants, with NONE standing for no specific type.
 */
package com.selviLix.android.utilities

enum class ChargerType {
    PRO,
    LITE,
    LEVAC,
    NONE
}
