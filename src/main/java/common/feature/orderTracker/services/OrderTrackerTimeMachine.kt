/*
 * Contract for replaying a recorded order tracker session, reporting each state and its status to
 * a callback until unsubscribed.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus

interface OrderTrackerTimeMachine {
  fun replay(
    recording: String,
    speed: Int,
    callback: (OrderTrackerState, OrderTrackerStatus) -> Unit
  ): Session

  interface Session {
    fun unsubscribe()
  }
}
