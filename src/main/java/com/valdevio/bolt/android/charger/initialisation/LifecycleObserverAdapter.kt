/*
 * Adapts a Kotlin function to a LiveData Observer, passing each value to it and discarding its
 * result.
 */
package com.valdevio.bolt.android.charger.initialisation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality and hash follow the wrapped function.
internal class LifecycleObserverAdapter<T>(
    private val function: (T) -> Any?
) : Observer<T>, FunctionAdapter {

    /**
     * The other object must be both an Observer and a FunctionAdapter with an equal delegate, so a
     * plain Observer never matches.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
