/*
 * Returns true only if flag is false, shouldShowRAFTile and restaurantIsDelco are both true, and
 * the status is ACCEPTED. For example, flag true always gives false.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.model.OrderStatus

private object OrderTrackerViewModelImplSetupCameraMovements6 : (Boolean, OrderTrackerState.Processing) -> Boolean {
    override fun invoke(flag: Boolean, state: OrderTrackerState.Processing) =

        !flag && state.shouldShowRAFTile && state.restaurantIsDelco && state.orderStatus == OrderStatus.ACCEPTED

}
