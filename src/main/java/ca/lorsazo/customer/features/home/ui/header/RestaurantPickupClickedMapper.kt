/*
 * Ignores its Unit input and returns the RestaurantPickupClicked engagement object, so each
 * incoming Unit signal becomes that same event value.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.analytics.events.GoogleTagManager

object RestaurantPickupClickedMapper : (Unit) -> GoogleTagManager.Engagement.RestaurantPickupClicked {
    override fun invoke(unit: Unit): GoogleTagManager.Engagement.RestaurantPickupClicked =
        GoogleTagManager.Engagement.RestaurantPickupClicked
}
