/*
 * Combines a Unit trigger, a processing state and a status into a pair and drops the trigger.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus
import types.Tuple2

private val tilesStateTuple = { _: Unit, state: OrderTrackerState.Processing, status: OrderTrackerStatus ->
    Tuple2(state, status)
}
