/*
 * Names two scan modes: scanning to book and scanning to sync a booking.
 */
package com.valdevio.bolt.android.ui.fragments

enum class ScanAction {
    ScanToBook,
    ScanToSyncBooking
}
