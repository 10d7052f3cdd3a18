/*
 * Turns any Unit input into MarkerType.RESTAURANT and ignores the argument.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.MarkerType

private object OrderTrackerViewModelImplClickedMarkerOfType1 : (Unit) -> MarkerType {
    override fun invoke(other: Unit) = MarkerType.RESTAURANT
}
