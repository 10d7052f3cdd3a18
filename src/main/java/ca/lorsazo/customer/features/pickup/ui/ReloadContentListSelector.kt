package ca.lorsazo.customer.features.pickup.ui

import io.reactivex.functions.BiFunction

/**
 * Drops the flag and keeps the latest [List].
 */
class ReloadContentListSelector<T1, T2, R>: BiFunction<Boolean, List<*>, List<*>> {
    /**
     * The flag only triggers emission; the list instance passes through unchanged.
     */
    override fun apply(t1: Boolean, t2: List<*>) =
        t2
}
