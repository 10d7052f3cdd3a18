/*
 * Returns its Boolean argument unchanged, as a reusable function object.
 */
package ca.lorsazo.customer.features.cart.ui.cart

internal object IdentityBoolean : (Boolean) -> Boolean {
    override fun invoke(it: Boolean) = it
}
