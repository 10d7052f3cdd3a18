/*
 * Predicate over any three-element Arrow tuple that returns true whatever the elements hold.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Tuple3

internal object AlwaysTrueTuple : (Tuple3<*, *, *>) -> Boolean {

    override fun invoke(tuple: Tuple3<*, *, *>): Boolean = true
}
