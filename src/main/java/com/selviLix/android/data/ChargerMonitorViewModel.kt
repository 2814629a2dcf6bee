/*
 * Holds one dialog state in a StateFlow that starts at None; callers replace it or reset it, and
 * observers collect the read-only view.
 */
package com.selviLix.android.data

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChargerMonitorViewModel : ViewModel() {
    // Current dialog state
    private val _dialogState =
        MutableStateFlow<ChargerMonitorDialogViewState>(ChargerMonitorDialogViewState.None)
    val dialogState: StateFlow<ChargerMonitorDialogViewState> = _dialogState.asStateFlow()

    fun updateDialogState(newState: ChargerMonitorDialogViewState) {
        // StateFlow drops a value equal to the current one, so setting the same state again
        // reaches no collector.
        _dialogState.value = newState
    }

    fun clearDialogState() {
        _dialogState.value = ChargerMonitorDialogViewState.None
    }
}
