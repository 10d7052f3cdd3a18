/*
 * Reducer functions that turn tracker events into new tracker states by copying the current state
 * with changed fields. gotInitialResponseReducer builds the Processing state from the first server
 * response, and the others update an existing state. Several act only when the event's numeric
 * order number, as text, equals the state's stored order number. Running background work is kept
 * in workers, and reducers for finished work remove the event's work type from it.
 */
package common.feature.orderTracker.services

import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState
import com.soywiz.klock.DateTime
import common.extensions.toList
import common.model.JobStatus
import common.model.JobType
import common.model.OrderType
import types.Either

interface OrderTrackerStateReducer<T : OrderTrackerState> {

    /**
     * Reduces the state with the given action
     */
    fun reduce(state: T, action: OrderTrackerEvent): OrderTrackerState
}

/**
 * Takes the text before the first space, so "Ana Lopez" gives "Ana"; a null name gives null.
 */
fun getCourierName(name: String?) = name?.split(" ")?.firstOrNull()

// Applies the reduction only when the event refers to the order held in this state.
private fun givenOrderNumberMatches(state: OrderTrackerState.Processing, orderNumber: Int, reduce: (orderTrackerReact: OrderTrackerState.Processing) -> OrderTrackerState.Processing) =
    if (state.orderNumber == orderNumber.toString()) reduce(state) else state

/**
 * Applies a status update without checking the order number. Extended self-cancellation is
 * subscribed only while the order is still cancellable; otherwise it is forced to false.
 */
internal fun orderStatusChangeReducer(state: OrderTrackerState.Processing, action: OrderTrackerEvent.OrderStatusChange): OrderTrackerState.Processing {
    // Checks the order type held before this update, not action.type. Only for pickup does
    // acceptedTime replace the estimated time, and a null acceptedTime keeps the previous
    // estimate.
    val acceptedOrderDeliverTime = if (state.orderType == OrderType.PICKUP) action.acceptedTime else null
    return state.copy(
        orderType = action.type,
        orderStatus = action.status,
        restaurantIsBusy = action.restaurantIsBusy,
        restaurantIsLateConfirming = action.isLateConfirmation,
        shouldShowRAFTile = action.shouldShowRAFTile,
        orderRequestedTime = action.requestedTime,
        orderRejectedReason = action.rejectedReason,
        orderAcceptedAt = action.acceptedAt,
        subscribeToExtendedSelfCancellation =
            if (state.isOrderCancellable) action.isExtendedSelfCancellationEnabled else false,
        orderEstimatedTime = acceptedOrderDeliverTime ?: state.orderEstimatedTime
    )
}

/**
 * For Initial and Processing states this flags a connection error and removes the failed worker's
 * type from workers. A Finished state is returned unchanged, workers included.
 */
internal fun connectionErrorReducer(state: OrderTrackerState, action: OrderTrackerEvent.BackgroundWorker) = when (state) {
    is OrderTrackerState.Initial -> {
        state.copy(
            connectionError = true,
            workers = state.workers - action.workType
        )
    }
    is OrderTrackerState.Processing -> {
        state.copy(
            connectionError = true,
            workers = state.workers - action.workType
        )
    }
    is OrderTrackerState.Finished -> state
}

/**
 * Sets the late-confirmation flag; a later status change overwrites it from
 * action.isLateConfirmation.
 */
internal fun lateOrderConfirmationReducer(state: OrderTrackerState.Processing, action: OrderTrackerEvent.LateOrderConfirmation) = givenOrderNumberMatches(state, action.orderNumber) {
    state.copy(
        restaurantIsLateConfirming = true
    )
}

/**
 * Can only turn cancellation off. With the extended self-cancellation subscription the order stops
 * being cancellable; otherwise the flag is kept as it was and is never set to true here.
 */
internal fun cancelOrderReducer(state: OrderTrackerState.Processing) = state.copy(
    isOrderCancellable =
        if (state.subscribeToExtendedSelfCancellation) {
            false
        } else {
            state.isOrderCancellable
        }
)

/**
 * A failed result stores its error and a successful one clears any earlier error. Both cases
 * remove the cancel worker's type from workers.
 */
internal fun orderCancellationErrorReducer(state: OrderTrackerState.Processing, event: OrderTrackerEvent.CancelOrderResultEvent) =
    when (val result = event.result) {
        is Either.Left -> state.copy(orderCancellationError = result.value, workers = state.workers - event.workType)
        is Either.Right -> state.copy(orderCancellationError = null, workers = state.workers - event.workType)
    }

/**
 * Both courier-held flags start as false in the initial response state, and in these reducers they
 * are only ever set to true.
 */
internal fun courierHeldRestaurantReducer(state: OrderTrackerState.Processing, action: OrderTrackerEvent.CourierHeldRestaurant) =
    givenOrderNumberMatches(state, action.orderNumber) {
        state.copy(
            courierIsHeldRestaurant = true
        )
    }

internal fun courierHeldCustomerReducer(state: OrderTrackerState.Processing, action: OrderTrackerEvent.CourierHeldCustomer) =
    givenOrderNumberMatches(state, action.orderNumber) {
        state.copy(
            courierIsHeldCustomer = true
        )
    }

/**
 * courierJobs is replaced on every call. Collection timestamps change only when the event is for
 * this order and the job type is COLLECT; any other event leaves them as they were.
 */
internal fun jobStatusChangedReducer(state: OrderTrackerState.Processing, action: OrderTrackerEvent.JobStatusChanged) =
    if (action.orderNumber.toString() == state.orderNumber && action.type == JobType.COLLECT) {
        when (action.status) {
            // Before arrival both collect timestamps are cleared, so a job that moves back to one
            // of these statuses drops its earlier times.
            JobStatus.ASSIGNED_PENDING_ACCEPTED,
            JobStatus.ASSIGNED,
            JobStatus.ACCEPTED,
            JobStatus.IN_TRANSIT -> {
                state.copy(
                    courierJobs = action.jobs,
                    orderCollectArrivedAt = null,
                    orderCollectedAt = null
                )
            }
            // The arrival time comes from the event's updatedTime, and the collected time is
            // cleared.
            JobStatus.ARRIVED -> {
                state.copy(
                    courierJobs = action.jobs,
                    orderCollectArrivedAt = DateTime(action.updatedTime),
                    orderCollectedAt = null
                )
            }
            // Completion keeps the existing arrival time and stores the collected time.
            JobStatus.COMPLETED -> {
                state.copy(
                    courierJobs = action.jobs,
                    orderCollectedAt = DateTime(action.updatedTime)
                )
            }
            // An unknown status leaves both timestamps untouched.
            JobStatus.UNKNOWN -> {
                state.copy(
                    courierJobs = action.jobs
                )
            }
        }
    } else {
        state.copy(
            courierJobs = action.jobs
        )
    }

/**
 * Builds a fresh Processing state from any prior state and keeps only its workers, minus the
 * response's work type. Errors, the courier held and off-path flags, and courier paths start empty
 * or false. The order number is stored as text to match the toString comparisons in the other
 * reducers. isOrderCancellable is the inverse of disableSelfCancellation, and
 * courierTotalDeliveries falls back to 1 when the courier or its total is missing.
 */
internal fun gotInitialResponseReducer(state: OrderTrackerState, event: OrderTrackerEvent.GotInitialResponse) = OrderTrackerState.Processing(
    orderNumber = event.data.order.number.toString(),
    courierUpdateInterval = event.data.mapSettings.locationServerSendsSeconds,
    workers = state.workers - event.workType,
    alcoholDelivery = event.data.order.alcoholDelivery,
    cannabisDelivery = event.data.order.cannabisDelivery,
    customerLocation = event.data.order.information.customerLocation,
    customerAddress = event.data.order.information.customerAddress,
    restaurantName = event.data.restaurant.shortName,
    restaurantId = event.data.order.restaurantId,
    restaurantAddress = event.data.restaurant.address,
    restaurantLocation = event.data.restaurant.coordinates,
    restaurantIsDelco = event.data.restaurant.isDelco,
    restaurantIsOpen = event.data.restaurant.isOpenNow,
    restaurantIsBusy = event.data.restaurantIsBusy,
    restaurantIsLateConfirming = event.data.isLateConfirmation,
    courierName = getCourierName(event.data.courier?.name),
    courierLocations = event.data.courier?.location.toList(),
    courierIsHeldRestaurant = false,
    courierIsHeldCustomer = false,
    courierIsOffPath = false,
    courierJobs = event.data.courier?.jobs.orEmpty(),
    courierTotalDeliveries = event.data.courier?.totalDeliveries ?: 1,
    courierDeliveryStatus = null,
    courierExtraSteps = emptyList(),
    courierMarkerIsVisible = false,
    courierPaths = emptyList(),
    nonDelcoDrivingTime = event.data.nonDelcoDrivingTime,
    orderId = event.data.order.id,
    orderType = event.data.order.type,
    orderStatus = event.data.order.status,
    orderPayments = event.data.order.payments,
    orderConfirmedResponsibility = event.data.order.information.confirmedResponsibility,
    isOrderCancellable = !event.data.disableSelfCancellation,
    subscribeToExtendedSelfCancellation = event.data.subscribeToExtendedSelfCancellation,
    orderRequestedTime = event.data.order.requestedTime,
    orderCreatedAt = event.data.order.createdAt,
    orderAcceptedAt = event.data.order.acceptedAt,
    orderEstimatedTime = event.data.estimatedTime,
    orderEstimatedTimePadding = event.data.estimatedTimePadding,
    orderCollectEstimatedTime = event.data.delivery?.collectEstimatedTime,
    orderDeliveryEstimatedTime = event.data.delivery?.deliverEstimatedTime,
    orderCollectArrivedAt = event.data.delivery?.collectArrivedTime,
    orderCollectedAt = event.data.delivery?.collectCompletedTime,
    orderRejectedReason = event.data.order.statusChangeReason,
    hazardMessage = event.data.hazardMessage,
    shouldShowRAFTile = event.data.shouldShowRAFTile,
    referrerBonus = event.data.referrerBonus,
    orderCancellationError = null,
    connectionError = false
)
