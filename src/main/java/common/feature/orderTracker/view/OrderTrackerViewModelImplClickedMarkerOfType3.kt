/*
 * Turns any Unit input into MarkerType.CUSTOMER and ignores the argument.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.MarkerType

private object OrderTrackerViewModelImplClickedMarkerOfType3 : (Unit) -> MarkerType {
    override fun invoke(other: Unit) = MarkerType.CUSTOMER
}
