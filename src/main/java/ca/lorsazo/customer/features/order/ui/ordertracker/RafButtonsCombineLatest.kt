package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Tuple2

import io.reactivex.functions.BiFunction

// Pairs the latest two flags into a tuple.
public class RafButtonsCombineLatest<T1, T2, R> : BiFunction<T1, T2, R> {
    /**
     * Both inputs must be Boolean at runtime, and the pair is returned unchecked as R.
     */
    override fun apply(t1: T1, t2: T2): R = Tuple2(t1 as Boolean, t2 as Boolean) as R
}
