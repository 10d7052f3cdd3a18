/*
 * Extracts the optional hazard message from restaurant summaries, passing an absent message
 * through as an empty Option.
 */
package ca.lorsazo.customer.view

import arrow.core.Option
import ca.lorsazo.customer.model.`in`.RestaurantSummaries
import io.reactivex.functions.Function

internal object HazardMessageMapper : Function<RestaurantSummaries, Option<String>> {

    override fun apply(it: RestaurantSummaries) = it.hazardMessage
}
