/*
 * Lazily creates the SDK's managers and hands them out through one process-wide object. Each
 * getter checks its private nullable backing field, creates the manager on first access, and
 * returns that same instance afterwards. clearManagers resets only the booking and bolt fields.
 * The next access to either of those two builds a fresh manager, while the other three keep
 * theirs.
 */
package com.selviLix.android

import com.selviLix.android.managers.BoltManager
import com.selviLix.android.managers.BookingManager
import com.selviLix.android.managers.ChargerDiagnosticsManager
import com.selviLix.android.managers.MiscellaneousApisManager
import com.selviLix.android.managers.RegisterChargerManager

object BoltSdk {

    val bookingManager: BookingManager
        get() {
            if (bookingManagerField == null)
                bookingManagerField = BookingManager()
            return bookingManagerField!!
        }

    val boltManager: BoltManager
        get() {
            if (boltManagerField == null)
                boltManagerField = BoltManager()

            return boltManagerField!!
        }

    /**
     * Nulling a field is enough to reset it, because the matching getter sees null on its next
     * call and creates a new instance.
     */
    fun clearManagers() {
        if (boltManagerField != null) {
            boltManagerField = null
        }

        if (bookingManagerField != null) {
            bookingManagerField = null
        }
    }

    val registerChargerManager: RegisterChargerManager
        get() {
            if (registerChargerManagerField == null)
                registerChargerManagerField = RegisterChargerManager()
            return registerChargerManagerField!!
        }

    val miscellaneousApisManager: MiscellaneousApisManager
        get() {
            if (miscellaneousApisManagerField == null)
                // Assigns the MiscellaneousApisManager object itself instead of constructing one,
                // so this getter always returns that same object.
                miscellaneousApisManagerField = MiscellaneousApisManager
            return miscellaneousApisManagerField!!
        }

    val chargerDiagnosticsManager: ChargerDiagnosticsManager
        get() {
            if (chargerDiagnosticsManagerField == null)
                chargerDiagnosticsManagerField = ChargerDiagnosticsManager()
            return chargerDiagnosticsManagerField!!
        }

    private var bookingManagerField: BookingManager? = null

    private var boltManagerField: BoltManager? = null

    private var registerChargerManagerField: RegisterChargerManager? = null

    private var miscellaneousApisManagerField: MiscellaneousApisManager? = null

    private var chargerDiagnosticsManagerField: ChargerDiagnosticsManager? = null
}
