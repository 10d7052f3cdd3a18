/*
 * Ignores its Unit input and returns ToSupportChat with the order number from params.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

internal class ToSupportChatUnitMapper(private val params: OrderTrackerParamsV2) :
    (Unit) -> OrderTrackerNavigation.ToSupportChat {
    override fun invoke(unit: Unit) = OrderTrackerNavigation.ToSupportChat(params.orderNumber)
}
