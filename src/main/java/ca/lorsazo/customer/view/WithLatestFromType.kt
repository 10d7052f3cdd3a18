/*
 * Ignores the trigger and returns the latest value, which must be an OrderType or a
 * ClassCastException results.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import io.reactivex.functions.BiFunction

class WithLatestFromType<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(unit: T1, tuple: T2): R =
        (tuple as OrderType) as R
}
