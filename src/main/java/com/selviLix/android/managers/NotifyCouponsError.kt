/*
 * Sends a fixed invalid-credentials message to each callback's generic onError.
 */
package com.selviLix.android.managers

internal fun BookingManager.notifyCouponsError() {
    callbacks.forEach { it.onError("Invalid credentials") }
}
