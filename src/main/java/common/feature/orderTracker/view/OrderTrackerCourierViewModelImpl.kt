/*
 * Turns the order tracker's state stream and the current courier marker into three outputs: an
 * animated courier marker, the route drawn as coloured segments, and the list of extra steps
 * offered to the user. Each processing state is paired with the latest marker, the courier's route
 * is cut at the next stop, and that one shared stream feeds both the marker animation and the
 * route splitting. The split route is then combined again with every marker update so that the
 * line behind the courier is trimmed. The marker's speed comes from how far it lags the latest
 * reported location, spread over the state's update interval.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.combineLatest
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.mapNotNull
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.share
import com.badoo.reaktive.observable.switchMap
import com.badoo.reaktive.observable.withLatestFrom

import common.animation.PathAnimator
import common.extensions.mapIfNotNull
import common.extensions.tupled
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.feature.orderTracker.model.DeliveryStatus
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.headingTowardsRestaurant
import common.feature.orderTracker.model.isInMotion
import common.feature.orderTracker.services.MapUtils.calculateLength
import common.feature.orderTracker.services.MapUtils.closestLocation
import common.feature.orderTracker.services.MapUtils.computeHeading
import common.feature.orderTracker.services.MapUtils.computeLength
import common.feature.orderTracker.services.MapUtils.pathStartingClosestTo
import common.feature.orderTracker.services.OrderTrackerStateUtils
import common.model.Coordinates

import kotlin.math.max

import types.NonEmptyList
import types.Tuple5
import common.datatypes.nonEmptyListOf
import types.toNonEmptyList

class OrderTrackerCourierViewModelImpl(private val animator: PathAnimator) : OrderTrackerCourierViewModel {

    override fun bind(input: OrderTrackerCourierViewModel.Input): OrderTrackerCourierViewModel.Output {

        // Non-processing states become null, and so does a courier that is off its path; each
        // remaining state yields the path from the marker, the path from the latest real location,
        // and the full route.
        val stateWithMarker =
                input
                        .state
                        .map { it as? OrderTrackerState.Processing }
                        .withLatestFrom(input.currentMarker) { state, marker ->
                            when {
                                state?.courierIsOffPath ?: false -> null
                                else -> {

                                    val latestCourierLocation: Coordinates? = state?.courierLocations?.lastOrNull()
                                    val deliveryStatus = state?.courierDeliveryStatus
                                    // The reported route is preferred, and a single-point route
                                    // made of the latest location is the fallback.
                                    val coordinates = state?.courierPaths?.toNonEmptyList() ?: latestCourierLocation?.let { nonEmptyListOf(it) }

                                    tupled(state, deliveryStatus, latestCourierLocation, coordinates) { state2, deliveryStatus2, latestCourierLocation2, coordinates2 ->

                                        val currentMarkerLatLng = marker?.coordinates ?: latestCourierLocation2
                                        // The marker's own position is used to find the next stop,
                                        // falling back to the latest reported location before any
                                        // marker exists.
                                        val pathToNextStop = pathToNextStop(coordinates2, currentMarkerLatLng, deliveryStatus2, state2)

                                        val pathFromMarker = pathStartingClosestTo(currentMarkerLatLng, pathToNextStop)
                                        val rawPathFromMarker = pathStartingClosestTo(latestCourierLocation2, pathToNextStop)

                                        Tuple5(state2, deliveryStatus2, pathFromMarker, rawPathFromMarker, coordinates2)
                                    }
                                }
                            }
                        }
                        .share()

        val markerWhenInMotion: Observable<CourierMarkerForExtrapolation?> =
                stateWithMarker
                        .switchMap {
                            // switchMap drops the running animation whenever a new state arrives,
                            // so only the newest path is animated; a null tuple clears the marker.
                            it ?: return@switchMap observableOf<CourierMarkerForExtrapolation?>(null)
                            val (state, _, pathFromMarker, rawPathFromMarker) = it
                            when (state.courierDeliveryStatus) {
                                // While parked, the path is cut at the parked location and the
                                // speed is given a lower bound.
                                DeliveryStatus.PARKED_AT_RESTAURANT -> interpolatePath(pathFromMarker, rawPathFromMarker, state.courierUpdateInterval, state.restaurantLocation)
                                DeliveryStatus.PARKED_AT_CUSTOMER -> interpolatePath(pathFromMarker, rawPathFromMarker, state.courierUpdateInterval, state.customerLocation)
                                else -> interpolatePath(pathFromMarker, rawPathFromMarker, state.courierUpdateInterval)
                            }
                        }

        val courierStepForUi = stateWithMarker.mapIfNotNull { (state, deliveryStatus, pathFragmentToNextStep, _, fullPath) ->
            val currentPosition: Coordinates? = closestLocation(pathFragmentToNextStep.head, fullPath)
            val restaurantPosition = closestLocation(state.restaurantLocation, fullPath)

            // indexOf returns -1 when the point is missing, so the current index is clamped to the
            // route start.
            val currentIndex = max(fullPath.indexOf(currentPosition), 0)
            val restaurantIndex = fullPath.indexOf(restaurantPosition)

            // Only extra steps past the restaurant are kept, sorted by route index, so
            // createMapPaths can slice them in order.
            val extraStepsIndexed: List<Pair<CourierExtraStep, Int>> = state.courierExtraSteps
                    .map { it to fullPath.indexOf(closestLocation(it.coordinates, fullPath)) }
                    .filter { (_, index) -> index > restaurantIndex }
                    .sortedBy { (_, index) -> index }

            when {
                deliveryStatus.isInMotion() -> {
                    // The route is split only while the courier is still before the restaurant,
                    // for example current 2 and restaurant 5; past it, or with no restaurant
                    // match, the whole route is one highlighted path.
                    if (restaurantIndex > 0 && currentIndex < restaurantIndex) {
                        createMapPaths(fullPath, currentIndex, restaurantIndex,
                                extraStepsIndexed,
                                isGoingToResto = deliveryStatus.headingTowardsRestaurant()
                        )
                    } else {
                        listOf(MapPath.create(fullPath, true))
                    }
                }
                else -> emptyList()
            }
        }.map { it ?: emptyList() }

        // This re-emits on every marker move as well as on every new route, so the trimmed line
        // follows the animation.
        val mapPathWithLineRemovedBehindCourier =
                combineLatest(
                        input.currentMarker,
                        courierStepForUi
                ) { marker, courierPath -> pathWithLineRemovedBehindCourier(marker?.coordinates, courierPath) }


        // The extra-step menu is shown only while the delivery status is one of the
        // interacting-with-order statuses.
        val menu: Observable<List<CourierExtraStep>> = input.state
                .mapNotNull { it as? OrderTrackerState.Processing }
                .map { state ->
                    when (state.courierDeliveryStatus in OrderTrackerStateUtils.interactingWithOrder) {
                        true -> state.courierExtraSteps
                        false -> emptyList()
                    }
                }
        return OrderTrackerCourierViewModel.Output(
                marker = markerWhenInMotion,
                mapPaths = mapPathWithLineRemovedBehindCourier,
                extraSteps = menu
        )
    }

    /**
     * Slices the route into consecutive half-open ranges that do not overlap; with 10 points,
     * current 2, restaurant 5 and one extra step at 7, the slices are 2–4, 5–6 and 7–9.
     */
    private fun createMapPaths(
            mapPoints: NonEmptyList<Coordinates>,
            currentIndex: Int,
            restaurantIndex: Int,
            extraStepsIndices: List<Pair<CourierExtraStep, Int>>,
            isGoingToResto: Boolean): List<MapPath> {

        val pathToResto = MapPath.create(
                mapPoints.subList(currentIndex, restaurantIndex),
                isGoingToResto
        )

        // Without extra steps, the customer leg runs to the end of the route.
        val pathToCustomer =
                MapPath.create(
                        mapPoints.subList(restaurantIndex, extraStepsIndices.firstOrNull()?.second
                                ?: mapPoints.size),
                        !isGoingToResto
                )

        val customerAndResto = listOf(pathToResto, pathToCustomer)

        // Each extra step's slice ends where the next one starts, and its flag is that step's
        // enabled value.
        val extras = extraStepsIndices.mapIndexed { index, (extraStep, startIndex) ->
            MapPath.create(
                    mapPoints.subList(startIndex, extraStepsIndices.getOrNull(index + 1)?.second
                            ?: mapPoints.size),
                    extraStep.enabled
            )
        }
        return customerAndResto + extras
    }

    private fun interpolatePath(
            estimatedPath: List<Coordinates>,
            realPath: List<Coordinates>,
            updateInterval: Int,
            destinationOverride: Coordinates? = null): Observable<CourierMarkerForExtrapolation> {

        // The estimated path starts at the marker and the real path at the latest reported
        // location, and both run to the same stop.
        val estimatedPathDistance = calculateLength(estimatedPath)
        val realPathDistance = calculateLength(realPath)

        val deltaInMeters = estimatedPathDistance - realPathDistance
        // The speed covers the gap in one update interval: estimated 300 m, real 100 m and
        // interval 10 give 200 / 10 = 20.
        val averageSpeed = deltaInMeters / updateInterval

        return if (destinationOverride != null) {

            val destinationOnJoinedLine = closestLocation(destinationOverride, estimatedPath)
            val indexOfEnd = estimatedPath.indexOf(destinationOnJoinedLine)

            // The slice keeps the point nearest the destination by ending one past its index.
            val pathToDestination = estimatedPath.subList(0, indexOfEnd + 1)

            val override = averageSpeed.coerceAtLeast(PARKED_OVERRIDE_SPEED)
            when {
                // With equal lengths the marker is already level with the real location, so it is
                // placed at rest facing the destination instead of animated.
                estimatedPathDistance == realPathDistance -> justMarkerAtEdgeOfPath(pathToDestination, destinationOverride)
                else -> animateMarkerOnPath(pathToDestination, override)
            }

        } else when {
            // A negative gap means the marker is ahead of the reported position, so it waits at
            // the path start; a zero gap animates at the initial speed.
            deltaInMeters < 0 -> justMarkerAtEdgeOfPath(estimatedPath)
            deltaInMeters > 0 -> animateMarkerOnPath(estimatedPath, averageSpeed)
            else -> animateMarkerOnPath(estimatedPath, INITAL_SPEED)
        }
    }

    // The heading points to the second point of the path, or to the given destination when the path has only one point.
    private fun justMarkerAtEdgeOfPath(path: List<Coordinates>, destination: Coordinates? = null): Observable<CourierMarkerForExtrapolation> = observableOf(
            CourierMarkerForExtrapolation(
                    path.first(),
                    (path.getOrNull(1) ?: destination)?.let { computeHeading(path.first(), it) } ?: 0.0,
                    Coordinates(0.0, 0.0),
                    0.0,
                    0L
            )
    )

    /**
     * The duration is the path length divided by the speed, and the animator turns the path and
     * that duration into marker emissions.
     */
    private fun animateMarkerOnPath(path: List<Coordinates>, speedMeterPerSecs: Double): Observable<CourierMarkerForExtrapolation> =
            computeLength(path)
                    .let { pathLength ->
                        val timeToTravelToNextPathInSeconds: Double = pathLength / speedMeterPerSecs
                        // Seconds are scaled to milliseconds before being cut to a whole number.
                        // At 8.3333 m/s a 100 m path takes 12.00005 s, so the animation gets 12000 ms.
                        val timeToTravelToNextPathInMs: Long = (timeToTravelToNextPathInSeconds * 1000).toLong()
                        animator.animate(path, timeToTravelToNextPathInMs)
                    }

    /**
     * Returns the route from its first point up to the nearest upcoming stop, and the caller then
     * trims the part before the courier.
     */
    fun pathToNextStop(path: NonEmptyList<Coordinates>, estimatedCourierLocation: Coordinates, deliveryStatus: DeliveryStatus, processing: OrderTrackerState.Processing): NonEmptyList<Coordinates> {

        val currentIndex = path.indexOf(closestLocation(estimatedCourierLocation, path))

        // The restaurant counts as a stop only while heading there; among the enabled extra steps,
        // only the earliest on the route counts.
        val potentialEnds = listOf(
                if (deliveryStatus.headingTowardsRestaurant()) path.indexOf(closestLocation(processing.restaurantLocation, path)) else -1,
                path.indexOf(closestLocation(processing.customerLocation, path)),
                processing.courierExtraSteps
                        .filter { it.enabled }
                        .map { path.indexOf(closestLocation(it.coordinates, path)) }
                        .minOrNull() ?: -1
        )
        // With current 3, customer 9 and an extra step at 6, the ends at or after 3 are 9 and 6,
        // so the end is 6; with no candidate, the path stops at the courier.
        val end = potentialEnds
                .filter { it != -1 && it >= currentIndex }
                .minOrNull()
                .let { it ?: currentIndex }
        val tempList = path.subList(1, end + 1)

        // path[0] plus the slice from 1 to end gives points 0 through end, and at least one point.
        return NonEmptyList(path[0], tempList)
    }

    private fun pathWithLineRemovedBehindCourier(
            courierCoordinates: Coordinates?,
            courierPath: List<MapPath>
    ): List<MapPath> {
        // The first segment is cut to start at the point nearest the marker and moved to the end
        // of the list, while the other segments keep their order.
        tupled(courierCoordinates, courierPath.firstOrNull(), courierPath.firstOrNull()?.coordinates?.toNonEmptyList()) { currentCoordinates, firstPath, coords ->
            val newPathFragment = MapPath(
                    pathStartingClosestTo(currentCoordinates, coords).toList(),
                    firstPath.colorId,
                    firstPath.width,
                    firstPath.zIndex
            )
            courierPath.drop(1) + listOf(newPathFragment)
        }?.let { return it }
        // With no marker or no segments, the list is returned unchanged.
        return courierPath
    }

    companion object {
        /**
         * Speed in metres per second, used when the marker and the reported location are the same
         * distance from the next stop.
         */
        const val INITAL_SPEED = 2.77778
        /**
         * Speed floor in metres per second while parked, so the marker reaches the parked spot
         * quickly even when the computed speed is small or negative.
         */
        const val PARKED_OVERRIDE_SPEED = 8.3333
    }
}
