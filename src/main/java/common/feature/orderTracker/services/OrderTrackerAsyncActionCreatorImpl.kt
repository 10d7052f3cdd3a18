/*
 * Turns a stream of order tracker states into side-effect events: a timer that fires at the
 * estimated completion time, a signal when the courier appears to have left the known route, and
 * requests for new direction paths from the network. Only Processing states are used, and three
 * derived streams are merged into one. The off-route signal and the directions request share the
 * same state selection, so each qualifying state produces both. Timers run on, and network results
 * are delivered on, the injected scheduler.
 */
package common.feature.orderTracker.services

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
import com.badoo.reaktive.observable.startWithValue
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.scheduler.Scheduler
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.observeOn
import common.extensions.flattenOption
import common.extensions.tupled
import common.feature.orderTracker.model.DeliveryStatus
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.orderEstimatedCompletionTime
import common.model.Coordinates
import common.platform.Clock
import common.platform.now
import types.toNonEmptyList
import types.Tuple4

/**
 * The clock supplies the current time for timer delays, and the scheduler drives timers and
 * receives network results.
 */
class OrderTrackerAsyncActionCreatorImpl(
    val network: OrderTrackerNetwork,
    val clock: Clock,
    val scheduler: Scheduler
) : OrderTrackerAsyncActionCreator {

    override fun createActionsForStateUpdates(stateUpdates: Observable<OrderTrackerState>): Observable<OrderTrackerEvent> {
        // Non-Processing states are dropped here, so no event comes from any other state.
        val processingStateUpdates = stateUpdates
            .ofType<OrderTrackerState.Processing>()

        // Each of the three branches subscribes to the filtered stream separately, and their
        // events are interleaved as they occur.
        return merge(
            processingStateUpdates.endTimer(),
            processingStateUpdates.courierMovedOffPath(),
            processingStateUpdates.directionPaths()
        )
    }

    private fun Observable<OrderTrackerState.Processing>.endTimer(): Observable<OrderTrackerEvent> {
        // Because of switchMap, only the latest distinct state keeps a live timer, and a new state
        // cancels any pending one.
        return distinctUntilChanged()
            .switchMap { state ->
                val now = clock.now()
                // A past estimate maps to an empty stream, so no end event fires.
                if (state.orderEstimatedTime.unixMillis >= now) {
                    // For example, with now at 1,000 and completion at 61,000, the timer waits
                    // 60,000 ms.
                    val difference = state.orderEstimatedCompletionTime.unixMillis - now
                    observableTimer(difference.toLong(), scheduler)
                } else {
                    observableOfEmpty<Long>()
                }
            }
            .map { OrderTrackerEvent.OrderTrackerEndTimerFired }
    }

    private fun Observable<OrderTrackerState.Processing>.courierMovedOffPath(): Observable<OrderTrackerEvent> {
        return this.statesRequiringNewDirectionPath()
            .map { OrderTrackerEvent.CourierMovedOffPath }
    }

    /**
     * concatMap handles qualifying states one after another. For each state, the inner stream
     * first emits PerformBackgroundWork and then a GetDirectionsResult when the network answers.
     * switchMap drops an unfinished request if another tuple arrives.
     */
    private fun Observable<OrderTrackerState.Processing>.directionPaths(): Observable<OrderTrackerEvent> {
        return this.statesRequiringNewDirectionPath()
            .concatMap { state ->
                observableOf(state.courierLocations)
                    .map { locations ->
                        locations.lastOrNull()?.let { courierCurrentLocation ->
                            val extraStepLocations = state.courierExtraSteps.map { it.coordinates }
                            // Statuses that need no route, and a missing status, yield null.
                            // flattenOption then removes it, so the state still gets the
                            // background-work event but no network call.
                            when (state.courierDeliveryStatus) {
                                DeliveryStatus.ASSIGNED,
                                DeliveryStatus.VIEWED,
                                DeliveryStatus.PARKED_AT_CUSTOMER,
                                DeliveryStatus.DELIVERED,
                                null -> null
                                // Before pickup, the route runs through the extra steps and then
                                // the restaurant. For example, two extra steps give three
                                // waypoints.
                                DeliveryStatus.IN_TRANSIT_TO_RESTAURANT,
                                DeliveryStatus.PARKED_AT_RESTAURANT -> {
                                    // Route still has to pass by the restaurant
                                    val waypoints = extraStepLocations + listOf(state.restaurantLocation)
                                    Tuple4(state.orderNumber, courierCurrentLocation, waypoints, state.customerLocation)
                                }
                                DeliveryStatus.COLLECTED,
                                DeliveryStatus.IN_TRANSIT_TO_CUSTOMER -> {
                                    // After pickup, only the extra steps stay as waypoints before
                                    // the customer.
                                    val waypoints = extraStepLocations + emptyList<Coordinates>()
                                    Tuple4(state.orderNumber, courierCurrentLocation, waypoints, state.customerLocation)
                                }
                            }
                        }
                    }
                    .flattenOption()
                    .switchMap { (orderNumber, origin, waypoints, destination) ->
                        network.getDirectionPaths(orderNumber, origin, destination, waypoints).observeOn(scheduler).asObservable()
                    }
                    .map(OrderTrackerEvent::GetDirectionsResult)
                    .startWithValue(OrderTrackerEvent.PerformBackgroundWork(OrderTrackerEvent.GetDirectionsResult))
            }
    }

    /**
     * The filter drops states where the marker is hidden, the courier is parked at the customer,
     * or the courier is still near a known path.
     */
    private fun Observable<OrderTrackerState.Processing>.statesRequiringNewDirectionPath(): Observable<OrderTrackerState.Processing> {
        // Only react when courier locations, delivery status or paths change
        return distinctUntilChanged { prev, next ->
            prev.courierLocations == next.courierLocations &&
                    prev.courierDeliveryStatus == next.courierDeliveryStatus &&
                    prev.courierPaths == next.courierPaths
        }
            .filter { state ->
                state.courierMarkerIsVisible &&
                        state.courierDeliveryStatus != DeliveryStatus.PARKED_AT_CUSTOMER &&
                        shouldRequestNewDirection(state)
            }
    }

    /**
     * The result is true when there is no courier location or the path list is empty, because
     * tupled then gives null.
     */
    private fun shouldRequestNewDirection(state: OrderTrackerState.Processing): Boolean {
        return tupled(state.courierLocations.lastOrNull(), state.courierPaths.toNonEmptyList())
            ?.let { (courierLocation, courierPaths) ->
                // Courier is off path when too far from the closest point of the known paths
                val closestCoordinate = MapUtils.closestLocation(courierLocation, courierPaths)
                // A missing closest point counts as off path. Otherwise a distance of 80 triggers
                // a new request and 50 does not, since the limit is 75.0.
                closestCoordinate == null ||
                        MapUtils.computeDistanceBetween(courierLocation, closestCoordinate) > 75.0
            } ?: true
    }
}
