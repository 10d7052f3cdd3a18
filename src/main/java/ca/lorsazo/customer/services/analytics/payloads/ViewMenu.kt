/*
 * Builds the analytics payload for viewing a restaurant menu. The init block copies restaurant,
 * menu and order-type figures into named fields through setFields, and the payload reports itself
 * under the ViewMenu name.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.shim.order.OrderType

data class ViewMenu(private val restaurant: RestaurantWithMenu, private val orderType: OrderType) : GtmPayload() {
    companion object {
        const val NAME = "ViewMenu"
    }

    override val name = NAME

    init {
        // An unknown distance is sent as 0.0. The score is divided by 10.0, so 45 is sent as 4.5.
        // The item total sums the items in every group, so groups of 3 and 5 give 8.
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
            "menu_type" to orderType.getType(),
            "menu_counts_categories" to restaurant.menu.menuGroups.size,
            "menu_counts_items_total" to restaurant.menu.menuGroups.sumBy { it.menuItems.size },
            "order_eta_min" to restaurant.minEstimatedTime,
            "order_eta_max" to restaurant.maxEstimatedTime
        )
    }

    /**
     * Maps the order type to the payload's label. The when has no else branch, so it must cover
     * every OrderType.
     */
    private fun OrderType.getType(): String = when (this) {
        OrderType.PICKUP -> "collection"
        OrderType.DELIVERY -> "delivery"
    }
}
