/*
 * Hides the charger-disconnected views by passing false to their shared toggle.
 */
package com.selviLix.android.ui.activities

fun LitePublicChargerControlActivity.hideChargerDisconnectedViews() {
    toggleChargerDisconnectedViews(false)
}
