/*
 * Carries the detailed order, its restaurant and a courier that may be null into the
 * courier-and-customer-info row; a null courier hides the courier lines.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.order.model.Courier
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderTrackerRestaurant

data class CourierAndCustomerInfoModel(
        val order: OrderDetailed,
        val restaurant: OrderTrackerRestaurant,
        val courier: Courier?
) : OrderTrackerDetailsModels(
        viewType = OrderDetailsViewType.COURIER_AND_CUSTOMER_INFO.viewType
)
