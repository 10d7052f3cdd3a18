/*
 * Maps any Unit emission to the single ToRestrictedItemDialog value. The declared return type is
 * the general OrderTrackerNavigation, not that subtype.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.features.order.ui.tracker.navigation.OrderTrackerNavigation

import kotlin.Unit

internal object RestrictedItemDialogNavigation :
    (Unit) -> OrderTrackerNavigation {
    override fun invoke(unit: Unit): OrderTrackerNavigation {
        return OrderTrackerNavigation.ToRestrictedItemDialog
    }
}
