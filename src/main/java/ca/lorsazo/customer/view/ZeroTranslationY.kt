/*
 * Maps any order type and address pair to 0.0f, ignoring the input, even when the address is null.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.OrderType

private object ZeroTranslationY : io.reactivex.functions.Function<Pair<OrderType, Address?>, Float> {

    private val zero = 0.0f

    override fun apply(
        result: Pair<OrderType, Address?>
    ): Float = zero
}
