/*
 * Negates a pair's second Boolean: (x, true) gives false and (x, false) gives true.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

internal object PairSecondInverse : Function1<Pair<*, Boolean>, Boolean> {
    override fun invoke(pair: Pair<*, Boolean>): Boolean = !pair.second
}
