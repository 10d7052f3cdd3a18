/*
 * Negates the Boolean second element of a pair and never reads the first.
 */
package ca.lorsazo.customer.features.cart.ui.cart

internal object NegatedSecondOfPair : (Pair<*, Boolean>) -> Boolean {
    override fun invoke(it: Pair<*, Boolean>) = !it.second
}
