package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.Lifecycle
import arrow.core.Tuple3
import io.reactivex.functions.BiFunction

/**
 * Drops the [Lifecycle.Event] and keeps the latest reload parameters.
 */
class ReloadContentLifecycleTupleSelector<T1, T2, R>: BiFunction<Lifecycle.Event, Tuple3<*, *, *>, Tuple3<*, *, *>> {
    /**
     * The event only times the emission; the tuple instance passes through unchanged.
     */
    override fun apply(
        t1: Lifecycle.Event,
        t2: Tuple3<*, *, *>
    ) = t2
}
