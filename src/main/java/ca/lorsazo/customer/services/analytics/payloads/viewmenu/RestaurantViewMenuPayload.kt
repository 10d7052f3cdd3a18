/*
 * Builds the same "ViewMenu" analytics event as the partner payload, but from a restaurant that
 * carries its full menu, so the menu counts are worked out here instead of being passed in. All
 * fields are set once during construction through setFields.
 */
package ca.lorsazo.customer.services.analytics.payloads.viewmenu

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.services.analytics.payloads.bestDeliveryCost
import ca.lorsazo.customer.services.analytics.payloads.cuisinesAsPayload
import ca.lorsazo.customer.services.analytics.payloads.getPromotions
import ca.lorsazo.customer.services.analytics.payloads.getStatus
import ca.lorsazo.customer.shim.order.OrderType

data class RestaurantViewMenuPayload(
    private val restaurant: RestaurantWithMenu,
    private val orderType: OrderType,
) : GtmPayload() {
    companion object {
        const val NAME = "ViewMenu"
    }

    override val name: String = NAME

    init {
        // The category count is the number of menu groups, and the item total adds up each group's
        // items, so groups of 3 and 5 items give 2 and 8. A missing distance is sent as 0.0, and
        // the score is divided by ten, so 45 becomes 4.5.
        setFields(
            "restaurant_cuisines" to restaurant.cuisinesAsPayload(),
            "restaurant_deliveryCost" to restaurant.bestDeliveryCost(),
            "restaurant_distance" to (restaurant.distance?.value ?: 0.0),
            "restaurant_id" to restaurant.id,
            "restaurant_name" to restaurant.name,
            "restaurant_promotion" to restaurant.getPromotions(),
            "restaurant_rating_average" to restaurant.score / 10.0,
            "restaurant_status" to restaurant.getStatus(),
            "menu_id" to restaurant.id,
            "menu_type" to orderType.getOrderType(),
            "menu_counts_categories" to restaurant.menu.menuGroups.size,
            "menu_counts_items_total" to restaurant.menu.menuGroups.sumOf { it.menuItems.size },
            "order_eta_min" to restaurant.minEstimatedTime,
            "order_eta_max" to restaurant.maxEstimatedTime,
        )
    }

    /**
     * This is the same mapping as in the partner payload: PICKUP is reported as "collection".
     */
    private fun OrderType.getOrderType() = when (this) {
        OrderType.DELIVERY -> "delivery"
        OrderType.PICKUP -> "collection"
    }
}
