/*
 * Function form of Boolean negation: true maps to false, and false maps to true.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

internal object BooleanNegation : (Boolean) -> Boolean {

    override fun invoke(flag: Boolean): Boolean = !flag
}
