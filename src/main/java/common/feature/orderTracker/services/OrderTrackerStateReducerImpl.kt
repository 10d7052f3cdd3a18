/*
 * Turns each order-tracking event into a new tracker state in three stages handed to
 * reduceReducers in this order: clear transient error flags, apply the event through the reducer
 * for the current state kind, then post-process. Initial and Processing states have their own
 * event reducers, and Finished passes through every stage unchanged. The post-processor rebuilds
 * the courier's delivery status, extra steps and marker visibility from the courier's job list. It
 * can also replace a Processing state with Finished once the order counts as cancelled or
 * complete, using the injected clock for time-based completion.
 */
package common.feature.orderTracker.services

import common.datatypes.reduceReducers
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.DeliveryStatus
import common.feature.orderTracker.model.FinishedReason
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.courierIsAssigned
import common.feature.orderTracker.model.orderEstimatedCompletionTime
import common.model.Coordinates
import common.model.Job
import common.model.JobStatus
import common.model.JobType
import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason
import common.platform.Clock
import common.platform.now

import types.Either

/**
 * The clock is used only by the post-processor, where it decides time-based completion of pickup
 * and non-Delco orders.
 */
class OrderTrackerStateReducerImpl(clock: Clock) : OrderTrackerStateReducer<OrderTrackerState> {
    private val initial = InitialReducer()
    private val processing = ProcessingReducer()
    private val postprocessor = Postprocessor(clock)

    /**
     * Clears the error flags before every event, so a connection or cancellation error lasts only
     * until the next event unless that event's reducer sets it again. The event itself is never
     * read, which is why the unused-parameter warning is suppressed.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun errorMaskReducer(state: OrderTrackerState, action: OrderTrackerEvent) = when (state) {
        is OrderTrackerState.Initial    -> state.copy(connectionError = false)
        is OrderTrackerState.Processing -> state.copy(orderCancellationError = null, connectionError = false)
        is OrderTrackerState.Finished   -> state
    }

    /**
     * Finished is terminal here: no event changes it, so the tracker cannot return to Processing
     * once it has finished.
     */
    private fun reduceActions(state: OrderTrackerState, action: OrderTrackerEvent) = when (state) {
        is OrderTrackerState.Initial    -> initial.reduce(state, action)
        is OrderTrackerState.Processing -> processing.reduce(state, action)
        is OrderTrackerState.Finished   -> state
    }

    /**
     * Order matters. The mask runs first so that error flags set by connectionErrorReducer or
     * orderCancellationErrorReducer survive this event. The post-processor runs last so that
     * derived fields and the finish check see the courier jobs and order status this event just
     * wrote.
     */
    override fun reduce(state: OrderTrackerState, action: OrderTrackerEvent): OrderTrackerState = reduceReducers(
        this::errorMaskReducer, this::reduceActions, postprocessor::reduce)(state, action)

    /**
     * An Initial state reacts only to the initial response, background-work requests and a failed
     * initial response. Every other event leaves it unchanged.
     */
    class InitialReducer : OrderTrackerStateReducer<OrderTrackerState.Initial> {
        override fun reduce(state: OrderTrackerState.Initial, action: OrderTrackerEvent) = when (action) {
            is OrderTrackerEvent.GotInitialResponse     -> gotInitialResponseReducer(state, action)
            is OrderTrackerEvent.PerformBackgroundWork  -> PerformBackgroundWorkReducer(state, action)
            is OrderTrackerEvent.InitialResponseFailed  -> connectionErrorReducer(state, action)
            else                                        -> state
        }
    }

    /**
     * Shared by both state reducers: it records the worker's workType in workers so that a later
     * result event can remove it again.
     */
    object PerformBackgroundWorkReducer : (OrderTrackerState, OrderTrackerEvent.PerformBackgroundWork) -> OrderTrackerState {
        override fun invoke(state: OrderTrackerState, event: OrderTrackerEvent.PerformBackgroundWork) = when(state) {
            is OrderTrackerState.Initial    -> state.copy(workers = state.workers + event.worker.workType)
            is OrderTrackerState.Processing -> state.copy(workers = state.workers + event.worker.workType)
            is OrderTrackerState.Finished   -> state
        }
    }

    /**
     * The when has no else branch, so it must list every event type to compile. Adding a new
     * OrderTrackerEvent subtype therefore fails here until it is handled.
     */
    class ProcessingReducer : OrderTrackerStateReducer<OrderTrackerState.Processing> {
        override fun reduce(state: OrderTrackerState.Processing, action: OrderTrackerEvent) = when (action) {
            // Events marked reduce(state, action) go to the private overloads below, chosen by the
            // event's static type.
            OrderTrackerEvent.Initializing              -> state
            is OrderTrackerEvent.LocationUpdate         -> reduce(state, action)
            is OrderTrackerEvent.OrderStatusChange      -> orderStatusChangeReducer(state, action)
            is OrderTrackerEvent.PerformBackgroundWork  -> PerformBackgroundWorkReducer(state, action)
            is OrderTrackerEvent.OrderTrackerEndTimerFired                    -> state
            is OrderTrackerEvent.CancelOrderResultEvent -> orderCancellationErrorReducer(state, action)
            is OrderTrackerEvent.GotInitialResponse     -> gotInitialResponseReducer(state, action)
            is OrderTrackerEvent.JobStatusChanged       -> jobStatusChangedReducer(state, action)
            is OrderTrackerEvent.ExtendedSelfCancellationExpired -> cancelOrderReducer(state)
            is OrderTrackerEvent.OrderEstimatedTimeUpdate-> reduce(state, action)
            is OrderTrackerEvent.OrderAssigned          -> reduce(state, action)
            is OrderTrackerEvent.OrderUnassigned        -> reduce(state, action)
            is OrderTrackerEvent.CourierJobsChanged     -> reduce(state, action)
            is OrderTrackerEvent.LateOrderConfirmation  -> lateOrderConfirmationReducer(state, action)
            is OrderTrackerEvent.InitialResponseFailed  -> connectionErrorReducer(state, action)
            is OrderTrackerEvent.PusherConnectionFailed -> connectionErrorReducer(state, action)
            is OrderTrackerEvent.CourierChatMessageReceived -> reduce(state, action)
            is OrderTrackerEvent.CourierHeldCustomer    -> courierHeldCustomerReducer(state, action)
            is OrderTrackerEvent.CourierHeldRestaurant  -> courierHeldRestaurantReducer(state, action)
            is OrderTrackerEvent.CourierMovedOffPath    -> state.copy(courierIsOffPath = true)
            is OrderTrackerEvent.GetDirectionsResult    -> reduce(state, action)
            is OrderTrackerEvent.ConfirmResponsibilityResultEvent -> state.copy(workers = state.workers - action.workType)
        }

        /**
         * Chat messages do not change the tracker state.
         */
        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.CourierChatMessageReceived) = state

        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.OrderEstimatedTimeUpdate) =
            state.copy(
                orderCollectEstimatedTime = event.collectEstimatedTime,
                orderDeliveryEstimatedTime = event.deliverEstimatedTime
            )

        /**
         * Appends each location, so the courier's location history keeps growing until an assign
         * or unassign resets it.
         */
        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.LocationUpdate): OrderTrackerState.Processing {
            return state.copy(courierLocations = state.courierLocations + event.coordinates)
        }

        /**
         * Starts a fresh location history: a single point when the event has coordinates,
         * otherwise an empty list.
         */
        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.OrderAssigned): OrderTrackerState {
            return state.copy(
                courierName = getCourierName(event.name),
                courierLocations = event.coordinates?.let { listOf(it) } ?: listOf(),
                courierTotalDeliveries = event.totalDeliveries,
                courierJobs = event.jobs
            )
        }

        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.OrderUnassigned): OrderTrackerState {
            // The event's order number is compared as a string with the state's. An unassignment
            // for a different order leaves the state unchanged.
            return if (state.orderNumber == event.orderNumber.toString()) {
                // Removes every courier detail, including the path and extra steps.
                // courierTotalDeliveries goes back to 1 rather than 0.
                state.copy(
                    courierIsHeldCustomer = false,
                    courierIsHeldRestaurant = false,
                    courierMarkerIsVisible = false,
                    courierLocations = listOf(),
                    courierTotalDeliveries = 1,
                    courierJobs = listOf(),
                    courierName = null,
                    courierDeliveryStatus = null,
                    courierExtraSteps = listOf(),
                    courierPaths = listOf(),
                )
            } else state

        }

        /**
         * Unlike OrderAssigned, this keeps the existing location history and only appends the new
         * point. A null coordinate leaves the history as it is.
         */
        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.CourierJobsChanged): OrderTrackerState.Processing {
            return state.copy(
                courierLocations = event.coordinates?.let { state.courierLocations + it } ?: state.courierLocations,
                courierTotalDeliveries = event.totalDeliveries,
                courierJobs = event.jobs,
                courierName = getCourierName(event.name)
            )
        }

        /**
         * On failure (Left) the state is unchanged and the worker stays listed. On success the
         * worker is removed, the paths of all results are joined into one list and the off-path
         * flag is cleared.
         */
        private fun reduce(state: OrderTrackerState.Processing, event: OrderTrackerEvent.GetDirectionsResult): OrderTrackerState = when (val result = event.result) {
            is Either.Left  -> state
            is Either.Right -> state.copy(
                workers = state.workers - event.workType,
                courierPaths = result.value.flatMap { it.paths },
                courierIsOffPath = false
            )
        }
    }

    /**
     * The fold passes each middleware step the previous step's output, but only while the state is
     * still Processing. Once a step returns Finished, the remaining steps pass it through
     * unchanged.
     */
    class Postprocessor(private val clock: Clock) : OrderTrackerStateReducer<OrderTrackerState> {
        override fun reduce(state: OrderTrackerState, action: OrderTrackerEvent) = middleware.fold(state) { acc, next -> when (acc) {
            is OrderTrackerState.Processing -> next.invoke(acc)
            else                            -> acc
        } }

        /**
         * Delivery status is derived before the finish check because isCompleted reads
         * courierDeliveryStatus.
         */
        private val middleware: List<(OrderTrackerState.Processing) -> OrderTrackerState> = listOf(
            this::reduceDeliveryStatus,
            this::reduceFinishedState
        )

        /**
         * Coordinates must be exactly equal, so a collect job at a slightly different point does
         * not count as being at the restaurant.
         */
        private fun isCollectingFromAddress(job: Job, coordinates: Coordinates) =
            job.type == JobType.COLLECT && job.address == coordinates

        /**
         * DELIVERED never changes once reached. Otherwise only the first job for this order is
         * used. For example, jobs [COLLECT ARRIVED, DELIVER ACCEPTED] give PARKED_AT_RESTAURANT,
         * because the collect job matches first. If no job matches, the status becomes null,
         * dropping any earlier status.
         */
        private fun getDeliveryStatus(orderNumber: String, previousStatus: DeliveryStatus?, courierJobs: List<Job>): DeliveryStatus? {
            return when {
                previousStatus == DeliveryStatus.DELIVERED -> previousStatus
                else -> courierJobs.firstOrNull { it.orderNumber.toString() == orderNumber }?.let { job -> when {
                    job.type == JobType.COLLECT && job.status == JobStatus.ASSIGNED -> DeliveryStatus.ASSIGNED
                    job.type == JobType.COLLECT && job.status == JobStatus.ACCEPTED -> DeliveryStatus.VIEWED
                    job.type == JobType.COLLECT && job.status == JobStatus.IN_TRANSIT -> DeliveryStatus.IN_TRANSIT_TO_RESTAURANT
                    job.type == JobType.COLLECT && job.status in listOf(JobStatus.ARRIVED, JobStatus.COMPLETED) -> DeliveryStatus.PARKED_AT_RESTAURANT
                    job.type == JobType.DELIVER && job.status in listOf(JobStatus.ACCEPTED, JobStatus.IN_TRANSIT) -> DeliveryStatus.IN_TRANSIT_TO_CUSTOMER
                    job.type == JobType.DELIVER && job.status == JobStatus.ARRIVED -> DeliveryStatus.PARKED_AT_CUSTOMER
                    job.type == JobType.DELIVER && job.status == JobStatus.COMPLETED -> DeliveryStatus.DELIVERED
                    else -> null
                } }
            }
        }

        /**
         * A rejected order finishes the same way as a cancelled one.
         */
        private fun isCancelled(state: OrderTrackerState.Processing) =
            state.orderStatus in listOf(OrderStatus.CANCELLED, OrderStatus.REJECTED)

        /**
         * Pickup and non-Delco orders complete once the estimated completion time has passed.
         * Delco delivery orders complete when status is DELIVERED, or when a courier is assigned
         * but none of its jobs is for this order any more. An explicit COMPLETED status always
         * finishes the order.
         */
        private fun isCompleted(state: OrderTrackerState.Processing) = when {
            state.orderStatus == OrderStatus.ACCEPTED && (state.orderType == OrderType.PICKUP || !state.restaurantIsDelco) ->
                state.orderEstimatedCompletionTime.unixMillis <= clock.now()
            state.orderStatus == OrderStatus.ACCEPTED ->
                (state.courierIsAssigned && state.courierJobs.none { it.orderNumber.toString() == state.orderNumber }) ||
                state.courierDeliveryStatus == DeliveryStatus.DELIVERED
            state.orderStatus == OrderStatus.COMPLETED -> true
            else -> false
        }

        /**
         * The courier marker is shown only for Delco delivery orders while the courier is moving
         * or parked. It stays hidden before the courier sets off, after delivery, and when no job
         * for this order exists.
         */
        private fun reduceDeliveryStatus(state: OrderTrackerState.Processing): OrderTrackerState.Processing {
            val deliveryStatus = getDeliveryStatus(
                state.orderNumber,
                state.courierDeliveryStatus,
                state.courierJobs
            )
            return state.copy(
                courierDeliveryStatus = deliveryStatus,
                courierExtraSteps = getCourierExtraSteps(
                    state.orderNumber,
                    deliveryStatus,
                    state.courierJobs,
                    state.restaurantLocation
                ),
                courierMarkerIsVisible = state.orderType == OrderType.DELIVERY && state.restaurantIsDelco &&
                    deliveryStatus !in listOf(null, DeliveryStatus.ASSIGNED, DeliveryStatus.VIEWED, DeliveryStatus.DELIVERED)
            )
        }

        /**
         * Cancellation is checked before completion, so a cancelled order never reports Completed.
         * A missing rejection reason falls back to RejectedReason.default.
         */
        private fun reduceFinishedState(state: OrderTrackerState.Processing) = when {
            isCancelled(state) -> OrderTrackerState.Finished(state.orderNumber, FinishedReason.Cancelled(
                state.orderRejectedReason ?: RejectedReason.default))
            isCompleted(state) -> OrderTrackerState.Finished(state.orderNumber, FinishedReason.Completed(state.orderType))
            else               -> state
        }

        // Steps the courier makes for other orders after collecting this one, skipping pickups at this restaurant.
        internal fun getCourierExtraSteps(
            orderNumber: String,
            deliveryStatus: DeliveryStatus?,
            jobs: List<Job>,
            restaurantLocation: Coordinates
        ): List<CourierExtraStep> {
            // Without a delivery status there is no job for this order to anchor on, so no extra
            // steps are shown.
            return if (deliveryStatus == null) {
                listOf()
            } else {
                // Example: jobs [A collect, this collect, B deliver, this deliver, C collect at
                // restaurant] keep [B deliver, this deliver, C collect]. Dropping this order and
                // the restaurant pickup leaves [B deliver]. If this order has no collect job,
                // every job passes the first step.
                jobs.takeLastWhile { job -> !(job.orderNumber.toString() == orderNumber && job.type == JobType.COLLECT) }
                    .filter { job -> job.orderNumber.toString() != orderNumber }
                    .filter { job -> !isCollectingFromAddress(job, restaurantLocation) }
                    .map { job -> CourierExtraStep(job.address, job.status == JobStatus.IN_TRANSIT) }
            }
        }
    }
}
