/*
 * Adapts a plain function into a LiveData observer that hands each changed value to it.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChargerEditCommunicationFragmentObserver(
    private val function: (arrayOne: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped function, so a fresh wrapper around the same function
     * counts as the same observer, and hashCode follows it.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>) && (other is FunctionAdapter) &&
            (getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
