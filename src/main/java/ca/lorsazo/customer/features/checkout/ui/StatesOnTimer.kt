/*
 * Holds one six-flag snapshot and returns it for every tick value it receives, so each timer
 * emission is replaced by the captured states.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.Tuple6
import kotlin.jvm.internal.Lambda

internal class StatesOnTimer(
    private val states: Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>
) : Lambda<Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>>(1),
    Function1<Long, Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean>> {

    override fun invoke(tick: Long): Tuple6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> {
        return states
    }
}
