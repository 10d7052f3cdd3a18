/*
 * Wraps a one-argument function as a LiveData Observer that calls the function with each changed
 * value. Equality and hash code come from the wrapped function. Two adapters around the same
 * function therefore count as the same observer.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

class ObserverSamAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value);
    }

    override val functionDelegate: Function<*> get() = function

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
