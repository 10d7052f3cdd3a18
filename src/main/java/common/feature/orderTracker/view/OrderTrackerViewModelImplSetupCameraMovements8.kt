/*
 * Ignores the Unit input and returns the negated Boolean.
 */
package common.feature.orderTracker.view

private object OrderTrackerViewModelImplSetupCameraMovements8 : (Unit, Boolean) -> Boolean {
    override fun invoke(unit: Unit, one: Boolean) = !one
}
