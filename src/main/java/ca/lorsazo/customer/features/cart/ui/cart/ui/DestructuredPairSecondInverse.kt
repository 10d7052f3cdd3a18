/*
 * Returns the negation of a pair's Boolean second value, ignoring the first.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object DestructuredPairSecondInverse : Function1<Pair<*, Boolean>, Boolean> {
    override fun invoke(pair: Pair<*, Boolean>): Boolean = !pair.second
}
