/*
 * Passes its Boolean argument through unchanged, as a reusable (Boolean) -> Boolean function.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object BooleanIdentity : (Boolean) -> Boolean {
     override fun invoke(b: Boolean) = b
 }
