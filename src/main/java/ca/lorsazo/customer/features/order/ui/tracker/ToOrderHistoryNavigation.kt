/*
 * Maps each Unit emission to the same ToOrderHistory value. That value is referenced without a
 * constructor call, so it carries no data from the event.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation

import kotlin.Unit

/**
 *
 * Converts a unit emission to ToOrderHistory navigation class
 *
 */
internal object ToOrderHistoryNavigation : (Unit) -> OrderTrackerNavigation.ToOrderHistory {
    override fun invoke(unit: Unit): OrderTrackerNavigation.ToOrderHistory {
        return OrderTrackerNavigation.ToOrderHistory
    }
}
