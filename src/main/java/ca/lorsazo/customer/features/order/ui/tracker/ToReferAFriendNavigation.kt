/*
 * Maps each Unit emission to the same ToReferAFriend value. That value is referenced without a
 * constructor call, so it carries no data from the event.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation

import kotlin.Unit

/**
 *
 * Converts a unit emission to ToReferAFriend navigation class
 *
 */
internal object ToReferAFriendNavigation : (Unit) -> OrderTrackerNavigation.ToReferAFriend {
    override fun invoke(unit: Unit): OrderTrackerNavigation.ToReferAFriend {
        return OrderTrackerNavigation.ToReferAFriend
    }
}
