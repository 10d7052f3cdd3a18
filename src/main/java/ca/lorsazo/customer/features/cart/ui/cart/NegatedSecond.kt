/*
 * Returns the negation of a pair's Boolean second value; the first value is ignored.
 */
package ca.lorsazo.customer.features.cart.ui.cart

internal object NegatedSecond : (Pair<*, Boolean>) -> Boolean {
    override fun invoke(pair: Pair<*, Boolean>) = !pair.second
}
