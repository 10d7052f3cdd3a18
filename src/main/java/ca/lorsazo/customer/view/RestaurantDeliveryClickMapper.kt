/*
 * Maps each Unit emission to the single RestaurantDeliveryClicked engagement value, so a stream of
 * Unit becomes a stream of that analytics event.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.analytics.GoogleTagManager
import io.reactivex.functions.Function

object RestaurantDeliveryClickMapper : Function<Unit, GoogleTagManager.Engagement.RestaurantDeliveryClicked> {
    override fun apply(it: Unit): GoogleTagManager.Engagement.RestaurantDeliveryClicked = GoogleTagManager.Engagement.RestaurantDeliveryClicked
}
