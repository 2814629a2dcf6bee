/*
 * Returns the host activity's default view model factory, so view models are built as the activity
 * builds them; requires an attached fragment.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ChargerEditCommunicationFragmentViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
