/*
 * Ignores the first input and returns the second cast to OrderType; any other type throws
 * ClassCastException.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.BiFunction

class OrderTypeSelector<T1, T2, R> : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        val orderType = second as OrderType

        return orderType
    }

}
