/*
 * Wraps the summary's name in Some even when the name is null, so the result is never None.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Some
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

internal object RestaurantNameSome : (RestaurantSummary) -> Some<String?> {
    override fun invoke(summary: RestaurantSummary): Some<String?> = Some(summary.name)
}
