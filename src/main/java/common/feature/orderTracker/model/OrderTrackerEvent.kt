/*
 * Models the inputs the order tracker reacts to: order and courier updates, connection and timer
 * signals, and the results of background work. Events that also implement BackgroundWorker carry a
 * workType. PerformBackgroundWork wraps any such worker. Each result event gets its type from a
 * companion object that is itself a worker, so the type is available even before a result instance
 * exists.
 */
package common.feature.orderTracker.model

import com.soywiz.klock.DateTime
import common.model.Coordinates
import common.model.Job
import common.model.JobStatus
import common.model.JobType
import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason
import kttp.NetworkError
import types.Either

/**
 * Events of the order tracker.
 */
sealed class OrderTrackerEvent {

    // region Order Changes
    data class OrderStatusChange(
        val status: OrderStatus,
        val type: OrderType,
        val foodHandler: String?,
        val acceptedTime: DateTime?,
        val acceptedAt: DateTime?,
        val requestedTime: DateTime?,
        val shouldShowRAFTile: Boolean,
        val isLateConfirmation: Boolean,
        val restaurantIsBusy: Boolean,
        val rejectedReason: RejectedReason,
        val isExtendedSelfCancellationEnabled: Boolean
    ) : OrderTrackerEvent()

    /**
     * All four fields are non-null, so a collect estimate and a deliver estimate are both always
     * present, each paired with its own arrived flag.
     */
    data class OrderEstimatedTimeUpdate(
        val collectEstimatedTime: DateTime,
        val deliverEstimatedTime: DateTime,
        val collectArrived: Boolean,
        val deliverArrived: Boolean,
    ) : OrderTrackerEvent()

    /**
     * Same shape as CourierJobsChanged except the identifier is named courierId. Coordinates may
     * be null here, unlike LocationUpdate and JobStatusChanged where they are required.
     */
    data class OrderAssigned(
        val courierId: String,
        val name: String,
        val totalDeliveries: Int,
        val joinDate: Long,
        val coordinates: Coordinates?,
        val jobs: List<Job>
    ) : OrderTrackerEvent()

    data class LocationUpdate(
        val coordinates: Coordinates
    ) : OrderTrackerEvent()

    /**
     * Unlike OrderAssigned, coordinates are non-null, so every status change carries a position
     * alongside the refreshed job list.
     */
    data class JobStatusChanged(
        val orderNumber: Int,
        val courierId: String,
        val type: JobType,
        val status: JobStatus,
        val updatedTime: Long,
        val coordinates: Coordinates,
        val jobs: List<Job>
    ) : OrderTrackerEvent()

    data class CourierJobsChanged(
        val id: String,
        val name: String,
        val totalDeliveries: Int,
        val joinDate: Long,
        val coordinates: Coordinates?,
        val jobs: List<Job>
    ) : OrderTrackerEvent()

    data class CourierHeldCustomer(
        val orderNumber: Int
    ) : OrderTrackerEvent()

    data class CourierHeldRestaurant(
        val orderNumber: Int
    ) : OrderTrackerEvent()

    data class LateOrderConfirmation(
        val orderNumber: Int
    ) : OrderTrackerEvent()

    data class OrderUnassigned(
        val orderNumber: Int
    ) : OrderTrackerEvent()

    /**
     * Data-free events are singletons, so handlers can match them by identity.
     */
    object CourierChatMessageReceived : OrderTrackerEvent()

    object CourierMovedOffPath : OrderTrackerEvent()
    // endregion

    // region Connection and Timers
    object PusherConnectionFailed : OrderTrackerEvent(), BackgroundWorker

    object ExtendedSelfCancellationExpired : OrderTrackerEvent()

    object OrderTrackerEndTimerFired : OrderTrackerEvent()
    // endregion

    // region Background Work Events
    object Initializing : OrderTrackerEvent(), BackgroundWorker

    /**
     * Neither this event nor InitialResponseFailed overrides workType, so as workers they report
     * the default INITIAL_LOAD, the same as Initializing and PusherConnectionFailed.
     */
    data class GotInitialResponse(val data: OrderTrackerData) : OrderTrackerEvent(), BackgroundWorker

    data class InitialResponseFailed(val error: Error) : OrderTrackerEvent(), BackgroundWorker

    data class GetDirectionsResult(
        val result: Either<NetworkError, List<DirectionPaths>>
    ) : OrderTrackerEvent(), BackgroundWorker {
        /**
         * Delegates to the companion so an instance and its companion always report the same
         * WorkType.
         */
        override val workType: WorkType = Companion.workType

        /**
         * Because the companion implements BackgroundWorker, it can be wrapped in
         * PerformBackgroundWork to request path fetching before any result exists.
         */
        companion object : BackgroundWorker {
            override val workType: WorkType = WorkType.REQUESTING_PATHS
        }
    }

    data class CancelOrderResultEvent(
        val result: Either<OrderCancellationError, Unit>
    ) : OrderTrackerEvent(), BackgroundWorker {
        override val workType: WorkType = Companion.workType

        /**
         * Wrapped in PerformBackgroundWork, this companion stands for the cancellation request.
         */
        companion object : BackgroundWorker {
            override val workType: WorkType = WorkType.CANCELLING_ORDER
        }
    }

    data class ConfirmResponsibilityResultEvent(
        val result: Either<NetworkError, Unit>
    ) : OrderTrackerEvent(), BackgroundWorker {
        override val workType: WorkType = Companion.workType

        /**
         * Wrapped in PerformBackgroundWork, this companion stands for the
         * responsibility-confirmation request.
         */
        companion object : BackgroundWorker {
            override val workType: WorkType = WorkType.CONFIRM_RESPONSIBILITY
        }
    }

    /**
     * A work item that should be run on the background.
     */
    data class PerformBackgroundWork(
        val worker: BackgroundWorker
    ) : OrderTrackerEvent()

    interface BackgroundWorker {
        /**
         * Implementers that do not override this property fall back to INITIAL_LOAD.
         */
        val workType: WorkType get() = WorkType.INITIAL_LOAD
    }
    // endregion
}
