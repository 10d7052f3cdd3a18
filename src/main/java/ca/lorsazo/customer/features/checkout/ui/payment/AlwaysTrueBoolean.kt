/*
 * Returns true for every Boolean input, ignoring the argument.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object AlwaysTrueBoolean : (Boolean) -> Boolean {

    override fun invoke(flag: Boolean): Boolean = true
}
