/*
 * Accepts any pair and discards it, doing nothing and returning Unit.
 */
package ca.lorsazo.customer.features.search.ui.item

internal object IgnorePair : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
    }
}
