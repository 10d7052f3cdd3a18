/*
 * Predicate on any pair that accepts every input without reading either component.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

internal object AlwaysTrueFilter : (Tuple2<*, *>) -> Boolean {

    override fun invoke(tuple: Tuple2<*, *>): Boolean {
        return true
    }
}
