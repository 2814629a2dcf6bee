/*
 * Calls the fragment's refreshRequiredApis on every emission, whether the value is true or false.
 */
package com.valdevio.bolt.android.ui.fragments

import kotlinx.coroutines.flow.FlowCollector

class RefreshSelviLixApisCollector(private val fragment: ChargerFragment): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.refreshRequiredApis()
    }
}
