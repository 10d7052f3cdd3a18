/*
 * Turns any Unit input into MarkerType.COURIER and ignores the argument.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.MarkerType

private object OrderTrackerViewModelImplClickedMarkerOfType2 : (Unit) -> MarkerType {
    override fun invoke(other: Unit) = MarkerType.COURIER
}
