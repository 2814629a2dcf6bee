/*
 * Wraps a lambda as a LiveData Observer that forwards every changed value to it.
 */
package com.selviLix.android.managers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    /**
     * Exposes the lambda so equals and hashCode compare wrappers by the function they hold rather
     * than by identity.
     */
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }

    // observers wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
