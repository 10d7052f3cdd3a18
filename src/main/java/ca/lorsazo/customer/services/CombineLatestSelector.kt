/*
 * Combines two values by returning the first one, cast to R.
 */
package ca.lorsazo.customer.services

import io.reactivex.functions.BiFunction

class CombineLatestSelector<T1, T2, R> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        return t1 as R
    }
}
