/*
 * Holds one delivery's two identifiers, an optional courier, optional collection timestamps and
 * estimates, and a required hold override, which is the only other field without a default.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.DateTime

import common.model.CourierHoldOverride

data class DeliverySummary(
  val deliveryId: String,
  val orderId: String,
  val assignedCourier: AssignedCourier? = null,
  val collectAssignedTime: DateTime? = null,
  val collectEstimatedTime: DateTime? = null,
  val deliverEstimatedTime: DateTime? = null,
  val courierConfirmedTime: DateTime? = null,
  val collectInTransitTime: DateTime? = null,
  val collectArrivedTime: DateTime? = null,
  val collectCompletedTime: DateTime? = null,
  val courierHoldOverride: CourierHoldOverride
)
