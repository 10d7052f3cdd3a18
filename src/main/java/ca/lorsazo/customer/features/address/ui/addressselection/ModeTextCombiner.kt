/*
 * Ignores its first input and returns the second unchanged, cast to the result type.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import io.reactivex.functions.BiFunction

private class ModeTextCombiner<T1, T2, R> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R = t2 as R
}
