/*
 * Discards a Boolean and returns Unit whatever the input is.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object BooleanIgnorer : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) = Unit
}
