package com.selviLix.android.ble.callback

import com.selviLix.android.BoltUser
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * @class BoltScanCallback
 *
 * A callbacks to receive scan results.
 */
interface BoltScanCallback {
    /**
     * Called once per scan result, with callbackType and the matching BoltUser passed alongside
     * the result.
     */
    fun onScanResult(callbackType: Int, result: ScanResult, boltUser: BoltUser?)
}
