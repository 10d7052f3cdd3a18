/*
 * Picks the second String, field b, of an arrow Tuple2 pair.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import arrow.core.Tuple2

internal object RafButtonsSecondMapper : (Tuple2<String, String>) -> String {
    override fun invoke(tuple: Tuple2<String, String>) = tuple.b
}
