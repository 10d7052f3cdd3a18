/*
 * Works like SecondFlagInverter but is typed Pair<Any?, Boolean>, and returns the negated second
 * value.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object SecondFlagNegation : (Pair<Any?, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<Any?, Boolean>) = !pair.second
}
