package ca.lorsazo.customer.features.pickup.ui

import androidx.lifecycle.Lifecycle
import arrow.core.Tuple3
import io.reactivex.functions.Function4

/**
 * Combines the force-reload flag with the previous and current reload parameters,
 * dropping the [Lifecycle.Event].
 */
class ReloadContentCombiner<T1, T2, T3, T4, R>: Function4<Lifecycle.Event, Boolean, Tuple3<*, *, *>, Tuple3<*, *, *>, Tuple3<Boolean, Tuple3<*, *, *>, Tuple3<*, *, *>>> {
    /**
     * Output order is flag, previous, current, matching the Boolean-first shape
     * ForceReloadOnParamsChange takes.
     */
    override fun apply(t1: Lifecycle.Event, t2: Boolean, t3: Tuple3<*, *, *>, t4: Tuple3<*, *, *>) =
        Tuple3(t2, t3, t4)
}
