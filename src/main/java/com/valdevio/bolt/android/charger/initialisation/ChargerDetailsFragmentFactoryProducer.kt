/*
 * Supplies the factory for an activity-scoped view model lookup. It reads the host activity's
 * default factory each time invoke runs, not at construction, so the fragment must be attached
 * then.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Fragment.activityViewModels()
public class ChargerDetailsFragmentFactoryProducer(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val factoryPromise = {
            fragment.requireActivity().defaultViewModelProviderFactory
        }

        return factoryPromise()
    }
}
