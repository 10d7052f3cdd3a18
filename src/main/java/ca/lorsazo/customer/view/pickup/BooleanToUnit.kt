/*
 * Drops a Boolean value, turning each emission into a bare Unit signal.
 */
package ca.lorsazo.customer.view.pickup

import io.reactivex.functions.Function

internal object BooleanToUnit : Function<Boolean,Unit> {
    override fun apply(t: Boolean) = Unit
}
