/*
 * Maps the common SupportChat navigation to ToSupportChat, carrying the order number stored in
 * params.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import common.feature.orderTracker.model.OrderTrackerNavigation as CommonNavigateTo

internal class ToSupportChatMapper(private val params: OrderTrackerParamsV2) :
    (CommonNavigateTo) -> OrderTrackerNavigation {
    /**
     * Because this when is an expression, it must stay exhaustive, so any new common case needs a
     * branch here.
     */
    override fun invoke(to: CommonNavigateTo): OrderTrackerNavigation = when (to) {
        CommonNavigateTo.SupportChat -> OrderTrackerNavigation.ToSupportChat(params.orderNumber)
    }
}
