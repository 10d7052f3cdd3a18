/*
 * Discards its Boolean argument and returns Unit, as a reusable function object.
 */
package ca.lorsazo.customer.features.cart.ui.cart

internal object IgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(ignored: Boolean) = Unit
}
