/*
 * Passes a charger ping response unchanged to the callback, if one is set.
 */
package com.selviLix.android.managers

internal class ChargerPing(private val manager: BoltManager, private val response: String) {
    fun run() {
        manager.callback?.onChargerPing(response)
    }
}
