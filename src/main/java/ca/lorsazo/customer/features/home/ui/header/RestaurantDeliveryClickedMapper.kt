/*
 * Ignores its Unit input and returns the RestaurantDeliveryClicked engagement object, so each
 * incoming Unit signal becomes that same event value.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.analytics.events.GoogleTagManager

object RestaurantDeliveryClickedMapper : (Unit) -> GoogleTagManager.Engagement.RestaurantDeliveryClicked {
    override fun invoke(unit: Unit): GoogleTagManager.Engagement.RestaurantDeliveryClicked =
        GoogleTagManager.Engagement.RestaurantDeliveryClicked
}
