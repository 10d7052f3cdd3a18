/*
 * Returns the ValidateCartError fixed at construction for every Unit input, so one error answers a
 * Unit signal.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.cart.model.ValidateCartError

internal class ConstantErrorMapper(
    private val error: ValidateCartError
) : Function1<Unit, ValidateCartError> {
    override fun invoke(it: Unit): ValidateCartError = error
}
