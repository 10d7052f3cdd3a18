/*
 * Maps each Unit emission to the single RestaurantPickupClicked engagement value, turning a stream
 * of Unit into a stream of that analytics event.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.GoogleTagManager
import io.reactivex.functions.Function

object RestaurantPickupClickMapper : Function<Unit, GoogleTagManager.Engagement.RestaurantPickupClicked> {
    override fun apply(it: Unit): GoogleTagManager.Engagement.RestaurantPickupClicked = GoogleTagManager.Engagement.RestaurantPickupClicked
}
