/*
 * Ignores its Unit input and builds a ToReceipt navigation from the order number converted with
 * toString.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

internal class ToReceiptMapper(private val params: OrderTrackerParamsV2) : (Unit) -> OrderTrackerNavigation.ToReceipt {
    override fun invoke(unit: Unit) = OrderTrackerNavigation.ToReceipt(params.orderNumber.toString())
}
