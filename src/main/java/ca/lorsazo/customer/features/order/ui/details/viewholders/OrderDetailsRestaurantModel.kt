/*
 * Carries the order, its restaurant and an optional courier for the restaurant row, and is tagged
 * with view type 3 from OrderDetailsViewType.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant

data class OrderDetailsRestaurantModel(
    val order: OrderDetailed,
    val restaurant: OrderTrackerRestaurant,
    val courier: Courier?,
) : OrderTrackerDetailsModels(OrderDetailsViewType.ORDER_DETAILS_RESTAURANT.viewType)
