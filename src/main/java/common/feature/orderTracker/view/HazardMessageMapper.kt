/*
 * Builds the hazard model: visible with its text when a Processing state has a non-null
 * hazardMessage, otherwise hidden with an empty message.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.HazardMessage
import common.feature.orderTracker.model.OrderTrackerState

internal object HazardMessageMapper: (OrderTrackerState) -> HazardMessage {

  override fun invoke(state: OrderTrackerState) =
      if (state is OrderTrackerState.Processing && state.hazardMessage != null) {
        HazardMessage(visibility = true, message = state.hazardMessage)
      } else {
        HazardMessage(visibility = false, message = "")
      }
}
