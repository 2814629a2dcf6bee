/*
 * Supplies CreationExtras for a view model lookup. It returns the given producer's result when a
 * producer is present, and otherwise the host activity's default extras.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ChargerDetailsFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
