/*
 * Wraps a Kotlin lambda as a LiveData Observer whose equality and hash code follow the wrapped
 * function. Two wrappers of the same lambda instance therefore count as one observer, and
 * onChanged simply calls the lambda.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChargerFragmentObserver<T>(private val function: (change: T) -> Unit) : Observer<T>, FunctionAdapter {
    // Adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

}
