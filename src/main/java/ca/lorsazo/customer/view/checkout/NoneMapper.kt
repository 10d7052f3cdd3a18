/*
 * Discards its Boolean input and yields None for either value.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None

import io.reactivex.functions.Function

object NoneMapper : Function<Boolean, None> {
    override fun apply(it: Boolean) = None
}
