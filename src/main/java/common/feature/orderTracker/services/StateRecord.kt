/*
 * One recorded tracker state, with an id and its replay time offset.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderTrackerState

data class StateRecord(
  val id: Int,
  val offset: Long,
  val state: OrderTrackerState
)
