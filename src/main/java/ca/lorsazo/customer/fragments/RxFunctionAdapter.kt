/*
 * Adapts a Kotlin lambda to RxJava's Function, returning the lambda's result from apply.
 */
package ca.lorsazo.customer.fragments

import io.reactivex.functions.Function

class RxFunctionAdapter<T : Any, U: Any>(private val function: (T) -> U) : Function<T, U> {
    override fun apply(p0: T): U {
        return function(p0)
    }
}
