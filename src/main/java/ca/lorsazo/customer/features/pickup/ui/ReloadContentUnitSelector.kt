package ca.lorsazo.customer.features.pickup.ui

import io.reactivex.functions.BiFunction

/**
 * Drops the [Unit] trigger and keeps the latest flag.
 */
class ReloadContentUnitSelector<T1, T2, R>: BiFunction<Unit, Boolean, Boolean> {
    /**
     * The Unit only triggers emission; the latest flag passes through unchanged.
     */
    override fun apply(t1: Unit, t2: Boolean) =
        t2
}
