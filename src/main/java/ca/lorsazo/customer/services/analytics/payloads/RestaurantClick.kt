/*
 * Builds the "RestaurantClick" analytics payload from a restaurant and its list position, turning
 * its details into fields in the initializer. The worst delivery cost is sent as the upper bound
 * and the best as the lower.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.shim.restaurant.Restaurant

data class RestaurantClick(val restaurant: Restaurant, val position: Int) : GtmPayload() {
    override val name = NAME

    init {
        val worstDeliveryCost = restaurant.worstDeliveryCost()
        val bestDeliveryCost = restaurant.bestDeliveryCost()

        // Infix to binds looser than +, so position 0 is sent as 1. Score is divided by 10.0, so
        // 45 becomes 4.5. A missing distance is sent as "None". topPlacement is true exactly when
        // promotionId is non-null.
        setFields(
            *arrayOf(
                    "restaurant_cuisines" to restaurant.cuisinesAsPayload(),
                    "restaurant_deliveryCostUpper" to worstDeliveryCost,
                    "restaurant_deliveryCostLower" to bestDeliveryCost,
                    "restaurant_distance" to (restaurant.distance?.value ?: "None"),
                    "restaurant_id" to restaurant.id,
                    "restaurant_name" to restaurant.name,
                    "restaurant_position" to position + 1,
                    "restaurant_promotion" to restaurant.getPromotions(),
                    "restaurant_rating_average" to (restaurant.score / 10.0),
                    "restaurant_status" to restaurant.getStatus(),
                    "restaurant_topPlacement" to (restaurant.promotionId != null),
                    "restaurant_topPlacementId" to restaurant.promotionId,
                    "order_eta_min" to restaurant.minEstimatedTime,
                    "order_eta_max" to restaurant.maxEstimatedTime,
            ),
        )
    }

    companion object {
        const val NAME = "RestaurantClick"
    }
}
