/*
 * Supplies view model creation extras: the caller's producer wins when given, otherwise the host
 * activity's default extras, which needs the fragment attached to an activity.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ChargerEditCommunicationFragmentCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
