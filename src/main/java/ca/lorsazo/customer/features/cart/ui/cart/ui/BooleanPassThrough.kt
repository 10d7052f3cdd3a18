/*
 * Returns its Boolean input unchanged: true stays true, false stays false.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object BooleanPassThrough : Function1<Boolean, Boolean> {
    override fun invoke(value: Boolean) = value
}
