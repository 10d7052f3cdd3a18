/*
 * Delegates to the project's isDefined extension for a Pair of any types.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import ca.lorsazo.customer.kotlin.isDefined

internal object PairDefinedCheck : (Pair<*, *>) -> Boolean {
    override fun invoke(it: Pair<*, *>) = it.isDefined()
}
