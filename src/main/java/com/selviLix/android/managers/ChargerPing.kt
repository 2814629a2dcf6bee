package com.selviLix.android.managers

internal class ChargerPing(private val manager: BoltManager, private val response: String?) {
    fun run() {
        // A null response is passed through to the listener as is.
        manager.callback?.onChargerPing(response)
    }
}
