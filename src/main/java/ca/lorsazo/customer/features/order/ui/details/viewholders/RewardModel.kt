/*
 * Row model that holds an order's rewards details, tagged with the REWARD view type.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.order.model.OrderRewardsDetails

data class RewardModel(
    val order: OrderRewardsDetails
) : OrderTrackerDetailsModels(OrderDetailsViewType.REWARD.viewType)
