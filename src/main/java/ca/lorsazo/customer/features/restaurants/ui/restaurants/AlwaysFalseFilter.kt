/*
 * Predicate on any pair that rejects every input, ignoring both components.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import arrow.core.Tuple2

internal object AlwaysFalseFilter : (Tuple2<*, *>) -> Boolean {

    override fun invoke(tuple: Tuple2<*, *>): Boolean {
        return false
    }
}
