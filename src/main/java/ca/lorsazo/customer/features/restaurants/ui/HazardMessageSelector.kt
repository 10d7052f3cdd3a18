/*
 * Takes a pair whose first element is RestaurantSummaries and returns that element's hazardMessage
 * Option; the second element is never read.
 */
package ca.lorsazo.customer.features.restaurants.ui

import arrow.core.Option
import arrow.core.Tuple2
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries

internal object HazardMessageSelector : (Tuple2<RestaurantSummaries, *>) -> Option<Any?> {
    override fun invoke(p1: Tuple2<RestaurantSummaries, *>): Option<Any?> =
        p1.a.hazardMessage
}
