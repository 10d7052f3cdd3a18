/*
 * Adapts a Kotlin function to an RxJava Consumer, discarding whatever the function returns.
 */
package ca.lorsazo.customer.services

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T: Any, R: Any>(private val function: (T) -> R) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
