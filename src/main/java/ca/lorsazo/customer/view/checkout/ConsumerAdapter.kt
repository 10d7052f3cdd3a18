package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function so it can be passed where an Rx [Consumer] is expected.
 */
internal class ConsumerAdapter<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    /**
     * Anything thrown by the wrapped function propagates to the Rx caller.
     */
    override fun accept(t: T) {
        function.invoke(t)
    }
}
