/*
 * Derives asynchronous order tracker events from a stream of states, acting only on Processing
 * states. reduce merges three independent pipelines: an end timer, an off-path signal, and
 * direction requests sent through the network. The last two share statesRequiringNewDirectionPath,
 * which lets a state through only when courier data changed, the marker is visible and the courier
 * lacks a path or has strayed from it. Timers read the injected clock and run on the injected
 * scheduler.
 */
package common.feature.orderTracker.services

import com.badoo.reaktive.observable.startWithValue
import com.soywiz.klock.DateTime

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concatMap
import com.badoo.reaktive.observable.distinctUntilChanged
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.merge
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import com.badoo.reaktive.observable.observableTimer
import com.badoo.reaktive.observable.ofType
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.observable.switchMapSingle
import com.badoo.reaktive.scheduler.Scheduler

import common.extensions.flattenOption
import common.extensions.tupled
import common.feature.orderTracker.model.DeliveryStatus.ASSIGNED
import common.feature.orderTracker.model.DeliveryStatus.COLLECTED
import common.feature.orderTracker.model.DeliveryStatus.DELIVERED
import common.feature.orderTracker.model.DeliveryStatus.IN_TRANSIT_TO_CUSTOMER
import common.feature.orderTracker.model.DeliveryStatus.IN_TRANSIT_TO_RESTAURANT
import common.feature.orderTracker.model.DeliveryStatus.PARKED_AT_CUSTOMER
import common.feature.orderTracker.model.DeliveryStatus.PARKED_AT_RESTAURANT
import common.feature.orderTracker.model.DeliveryStatus.VIEWED
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerEvent.CourierMovedOffPath
import common.feature.orderTracker.model.OrderTrackerEvent.GetDirectionsResult
import common.feature.orderTracker.model.OrderTrackerEvent.OrderTrackerEndTimerFired
import common.feature.orderTracker.model.OrderTrackerEvent.PerformBackgroundWork
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.orderEstimatedCompletionTime
import common.model.Coordinates
import common.platform.Clock
import common.platform.now

import types.Tuple4
import types.toNonEmptyList

/**
 * network serves direction lookups, while clock and scheduler drive only the end timer.
 */
class OrderTrackerAsyncReducerImpl(
    val network: OrderTrackerNetwork,
    val clock: Clock,
    val scheduler: Scheduler
) : OrderTrackerAsyncReducer {

    /**
     * Emits one CourierMovedOffPath for each state that also starts a direction request in
     * directionPaths.
     */
    private fun courierMovedOffPath(
        states: Observable<OrderTrackerState.Processing>
    ): Observable<OrderTrackerEvent> =
        statesRequiringNewDirectionPath(states)
            .map { CourierMovedOffPath }

    /**
     * concatMap handles qualifying states one at a time, so a later request starts only after the
     * previous inner stream completes. Each inner stream first emits PerformBackgroundWork, even
     * when no request follows, then at most one GetDirectionsResult.
     */
    private fun directionPaths(
        states: Observable<OrderTrackerState.Processing>
    ): Observable<OrderTrackerEvent> =
        statesRequiringNewDirectionPath(states)
            .concatMap { state ->
                observableOf(state.courierLocations)
                    .map { coordinates ->
                        coordinates.lastOrNull()?.let { courierLocation ->
                            val restaurantLocation = state.restaurantLocation
                            val customerLocation = state.customerLocation
                            val courierExtraSteps = state.courierExtraSteps.map { it.coordinates }
                            // This when is the value of the lambda, so it must cover every status
                            // plus null; adding a status will not compile until it is placed in a
                            // branch.
                            when (state.courierDeliveryStatus) {
                                // Before collection the restaurant is the first waypoint, followed
                                // by the extra steps; afterwards only the extra steps remain. The
                                // customer is the destination in both cases.
                                IN_TRANSIT_TO_RESTAURANT, PARKED_AT_RESTAURANT ->
                                    Tuple4(
                                        state.orderNumber,
                                        courierLocation,
                                        listOf(restaurantLocation) + courierExtraSteps,
                                        customerLocation
                                    )
                                COLLECTED, IN_TRANSIT_TO_CUSTOMER ->
                                    Tuple4(
                                        state.orderNumber,
                                        courierLocation,
                                        listOf<Coordinates>() + courierExtraSteps,
                                        customerLocation
                                    )
                                // These statuses give null, and so does an empty courierLocations
                                // list, so no directions are requested for them.
                                ASSIGNED, VIEWED, PARKED_AT_CUSTOMER, DELIVERED, null -> null
                            }
                        }
                    }
                    .flattenOption()
                    .switchMapSingle { (orderNumber, courierLocation, directionSteps, customerLocation) ->
                        network.getDirectionPaths(orderNumber, courierLocation, customerLocation, directionSteps)
                    }
                    .map { result -> GetDirectionsResult(result) }
                    .startWithValue(PerformBackgroundWork(GetDirectionsResult))
            }

    /**
     * switchMap cancels the pending timer whenever a state differs from the previous one and
     * starts a new countdown. The timer emits once, mapped to OrderTrackerEndTimerFired.
     */
    private fun endTimer(
        states: Observable<OrderTrackerState.Processing>
    ): Observable<OrderTrackerEvent> =
        states.distinctUntilChanged()
            .switchMap { state ->
                val now = DateTime(clock.now())
                // For example, a completion time 300 seconds after now gives a 300,000 ms timer.
                if (state.orderEstimatedTime >= now) {
                    state.orderEstimatedCompletionTime
                        .minus(now)
                        .let { delay -> observableTimer(delay.millisecondsLong, scheduler) }
                } else {
                    // Emitting nothing still cancels any earlier timer through switchMap, so no
                    // end event follows this state.
                    observableOfEmpty()
                }
            }
            .map {
                OrderTrackerEndTimerFired
            }

    // A new path is needed when there is no current one or the courier is more than 75 away from it.
    private fun shouldRequestNewDirection(state: OrderTrackerState.Processing): Boolean {
        // The elvis yields true when the pair is absent or closestLocation returns null. The
        // comparison is strict: a distance of exactly 75 keeps the current path, while 75.1 asks
        // for a new one.
        return tupled(state.courierLocations.lastOrNull(), state.courierPaths.toNonEmptyList())
            ?.let { (courierLocation, paths) ->
                MapUtils.run {
                    closestLocation(courierLocation, paths)
                        ?.let { closestPathLocation ->
                            computeDistanceBetween(courierLocation, closestPathLocation) > 75
                        }
                }
            }
            ?: true
    }

    /**
     * States count as duplicates when courier locations, delivery status and paths all match, so
     * changes to other fields alone never trigger a path check.
     */
    private fun statesRequiringNewDirectionPath(
        states: Observable<OrderTrackerState.Processing>
    ): Observable<OrderTrackerState.Processing> =
        states.distinctUntilChanged { oldState, newState ->
            oldState.courierLocations == newState.courierLocations &&
                oldState.courierDeliveryStatus == newState.courierDeliveryStatus &&
                oldState.courierPaths == newState.courierPaths
        }
            .filter { state ->
                state.courierMarkerIsVisible &&
                state.courierDeliveryStatus != PARKED_AT_CUSTOMER &&
                    shouldRequestNewDirection(state)
            }

    /**
     * Each ofType call subscribes to states separately and drops non-Processing states. Events
     * from the three pipelines are interleaved as they arrive.
     */
    override fun reduce(states: Observable<OrderTrackerState>): Observable<OrderTrackerEvent> =
        merge(
            endTimer(states.ofType<OrderTrackerState.Processing>()),
            courierMovedOffPath(states.ofType<OrderTrackerState.Processing>()),
            directionPaths(states.ofType<OrderTrackerState.Processing>())
        )
}
