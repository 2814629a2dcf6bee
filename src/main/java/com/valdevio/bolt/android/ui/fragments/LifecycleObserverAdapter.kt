/*
 * Adapts a Kotlin function into an androidx Observer that forwards each value to that function.
 * Equality and hash code come from the wrapped function, so two adapters built around the same
 * function count as the same observer.
 */
package com.valdevio.bolt.android.ui.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object must be both an Observer and a FunctionAdapter, and must wrap an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
