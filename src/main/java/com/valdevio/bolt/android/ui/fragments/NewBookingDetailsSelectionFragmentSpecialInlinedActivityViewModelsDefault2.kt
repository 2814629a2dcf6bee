/*
 * Supplies CreationExtras as a no-argument function, using the given extrasProducer's result, and
 * falling back to the host activity's default creation extras only when that producer is null.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class NewBookingDetailsSelectionFragmentSpecialInlinedActivityViewModelsDefault2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
