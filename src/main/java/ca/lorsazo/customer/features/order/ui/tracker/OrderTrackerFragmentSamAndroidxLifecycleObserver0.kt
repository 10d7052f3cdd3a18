/*
 * Adapts a Kotlin function to a LiveData Observer, calling it with each changed value and basing
 * equality and hash on the wrapped function.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class `OrderTrackerFragment$sam$androidx_lifecycle_Observer$0`<T>(function1: Function1<T, *>) : Observer<T>, FunctionAdapter {
    private val function: Function1<T, *> = function1

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters around the same function compare equal, while anything that is not both an
     * Observer and a FunctionAdapter never does.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
