/*
 * Safe cast that returns the state as Processing, or null for any other state type.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

internal object DetailTilesProcessingCast : (OrderTrackerState) -> OrderTrackerState.Processing? {
  override fun invoke(state: OrderTrackerState) = state as? OrderTrackerState.Processing
}
