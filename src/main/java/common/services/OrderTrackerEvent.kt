/*
 * Defines a closed set of order-tracking events as a sealed hierarchy, so a `when` over an
 * OrderTrackerEvent can be exhaustive without an else branch. Data subclasses carry each event's
 * payload and compare by value; the four object subclasses carry no data and are single shared
 * instances.
 */
package common.services

import common.model.Coordinates
import common.model.Job
import common.model.JobStatus
import common.model.JobType
import common.model.OrderStatus
import common.model.OrderType
import common.model.Payment
import common.model.PriceDetails
import common.model.RejectedReason

sealed class OrderTrackerEvent {

	/**
	 * The three time fields and foodHandler may be null, while the flags and
	 * orderStatusChangeReason must always be given.
	 */
	data class OrderStatusChange(
		val status: OrderStatus,
		val type: OrderType,
		val foodHandler: String?,
		val acceptedTime: Long?,
		val acceptedAt: Long?,
		val requestedTime: Long?,
		val shouldShowRAFTile: Boolean,
		val isLateConfirmation: Boolean,
		val restaurantIsBusy: Boolean,
		val orderStatusChangeReason: RejectedReason
	) : OrderTrackerEvent()

	data class NonDelcoOnItsWay(
		val startedDrivingTime: Long
	) : OrderTrackerEvent()

	data class OrderEstimatedTimeUpdate(
		val collectEstimatedTime: Long,
		val deliverEstimatedTime: Long,
		val collectArrived: Boolean,
		val deliverArrived: Boolean
	) : OrderTrackerEvent()

	data class LocationUpdate(
		val coordinates: Coordinates
	) : OrderTrackerEvent()

	data class JobStatusChanged(
		val courierId: String,
		val type: JobType,
		val status: JobStatus,
		val updatedTime: Long,
		val customerLocation: Coordinates,
		val jobs: List<Job>
	) : OrderTrackerEvent()

	/**
	 * Same field shape as CourierJobsChanged but a separate type, so a `when` branch can handle
	 * the two apart; only the location field may be null.
	 */
	data class OrderAssigned(
		val courierId: String,
		val name: String,
		val totalDeliveries: Int,
		val joinDate: Long,
		val courierLocation: Coordinates?,
		val jobs: List<Job>
	) : OrderTrackerEvent()

	data class CourierJobsChanged(
		val id: String,
		val name: String,
		val totalDeliveries: Int,
		val joinDate: Long,
		val location: Coordinates?,
		val jobs: List<Job>
	) : OrderTrackerEvent()

	data class OrderDetailChange(
		val specialInstruction: String?,
		val priceDetails: PriceDetails
	) : OrderTrackerEvent()

	data class OrderPaymentAdded(val payments: List<Payment>) : OrderTrackerEvent()

	object LateOrderConfirmation : OrderTrackerEvent()

	object OrderUnassigned : OrderTrackerEvent()

	object CourierHeldCustomer : OrderTrackerEvent()

	object CourierHeldRestaurant : OrderTrackerEvent()
}
