/*
 * Returns the Boolean fifth element of a Tuple5, such as OrderItemTupleCombiner's checkout flag.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.Tuple5

internal object FifthFlagSelector : (Tuple5<*, *, *, *, Boolean>) -> Boolean {
    override fun invoke(tuple: Tuple5<*, *, *, *, Boolean>) = tuple.e
}
