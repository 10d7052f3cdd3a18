/*
 * Models the order tracker as exactly one of three states: Initial, Processing or Finished. Every
 * state exposes an order number, a connection error flag and a set of WorkType workers through the
 * sealed base. Initial and Processing take these three values as their own overridden properties.
 * Finished fixes the flag and the worker set itself. Processing is the only state that carries
 * full order, restaurant and courier details.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.DateTime
import common.model.Coordinates
import common.model.Job
import common.model.OrderStatus
import common.model.OrderType
import common.model.Payment
import common.model.RejectedReason

/**
 * Subclasses override the three shared properties. Reads through the base type therefore return
 * the subclass values, not just what was passed to this constructor.
 */
sealed class OrderTrackerState(
    internal open val orderNumber: String,
    internal open val connectionError: Boolean,
    internal open val workers: Set<WorkType>
) {

    /**
     * The order type and both locations may be null here. Processing requires all three to be
     * non-null.
     */
    data class Initial(
        override val orderNumber: String,
        val orderType: OrderType?,
        val customerLocation: Coordinates?,
        val restaurantLocation: Coordinates?,
        override val connectionError: Boolean,
        override val workers: Set<WorkType>
    ) : OrderTrackerState(orderNumber, connectionError, workers)

    /**
     * Courier name, delivery status and most timestamps are nullable. Only orderCreatedAt and
     * orderEstimatedTime are required times. The courier lists are non-null but may be empty.
     */
    data class Processing(
        override val orderNumber: String,
        val courierUpdateInterval: Int,
        val alcoholDelivery: Boolean,
        val cannabisDelivery: Boolean,
        val customerLocation: Coordinates,
        val customerAddress: String?,
        val restaurantName: String,
        val restaurantId: String,
        val restaurantAddress: String,
        val restaurantLocation: Coordinates,
        val restaurantIsDelco: Boolean,
        val restaurantIsOpen: Boolean,
        val restaurantIsBusy: Boolean,
        val restaurantIsLateConfirming: Boolean,
        val courierName: String?,
        val courierLocations: List<Coordinates>,
        val courierIsHeldRestaurant: Boolean,
        val courierIsHeldCustomer: Boolean,
        val courierIsOffPath: Boolean,
        val courierTotalDeliveries: Int,
        val courierJobs: List<Job>,
        val courierDeliveryStatus: DeliveryStatus?,
        val courierExtraSteps: List<CourierExtraStep>,
        val courierMarkerIsVisible: Boolean,
        val courierPaths: List<Coordinates>,
        val nonDelcoDrivingTime: DateTime?,
        val orderId: String,
        val orderType: OrderType,
        val orderStatus: OrderStatus,
        val orderPayments: List<Payment>,
        val orderConfirmedResponsibility: Boolean,
        val isOrderCancellable: Boolean,
        val subscribeToExtendedSelfCancellation: Boolean,
        val orderRequestedTime: DateTime?,
        val orderCreatedAt: DateTime,
        val orderAcceptedAt: DateTime?,
        val orderEstimatedTime: DateTime,
        val orderEstimatedTimePadding: EstimatedTimePadding,
        val orderCollectArrivedAt: DateTime?,
        val orderCollectedAt: DateTime?,
        val orderCollectEstimatedTime: DateTime?,
        val orderDeliveryEstimatedTime: DateTime?,
        val orderRejectedReason: RejectedReason?,
        val hazardMessage: String?,
        val shouldShowRAFTile: Boolean,
        val referrerBonus: Long,
        val orderCancellationError: OrderCancellationError?,
        override val connectionError: Boolean,
        override val workers: Set<WorkType>
    ) : OrderTrackerState(orderNumber, connectionError, workers)

    /**
     * Always passes false and an empty set to the base. A finished order therefore never reports a
     * connection error or any workers, whatever it held before.
     */
    data class Finished(
        override val orderNumber: String,
        val reason: FinishedReason
    ) : OrderTrackerState(orderNumber, false, emptySet())
}
