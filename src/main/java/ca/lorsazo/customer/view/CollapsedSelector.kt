/*
 * Ignores the first input and returns the second input cast to Boolean; any other type throws
 * ClassCastException.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.BiFunction

class CollapsedSelector<T1, T2, R> : BiFunction<Any, Any, Any> {
    override fun apply(first: Any, second: Any): Any {
        return second as Boolean
    }

}
