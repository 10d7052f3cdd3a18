/*
 * Ignores the Unit it receives and builds a receipt navigation for the order number held in the
 * params given at construction.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation
import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerParams

import kotlin.Unit

/**
 *
 * Converts a unit emission to ToReceipt navigation class
 *
 */
internal class ReceiptNavigation(private val params: OrderTrackerParams) :
    (Unit) -> OrderTrackerNavigation.ToReceipt {
    override fun invoke(unit: Unit): OrderTrackerNavigation.ToReceipt {
        // ToReceipt is given the order number as a String, unlike ToSupportChat, which receives
        // params.orderNumber as is.
        return OrderTrackerNavigation.ToReceipt(params.orderNumber.toString())
    }
}
