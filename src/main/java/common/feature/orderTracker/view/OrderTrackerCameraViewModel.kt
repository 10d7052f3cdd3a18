package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderTrackerState
import common.extensions.toList
import common.feature.orderTracker.model.CameraMovement
import common.feature.orderTracker.model.DeliveryStatus
import common.feature.orderTracker.model.MovementType
import common.feature.orderTracker.model.courierIsInTransitToCustomerOrGreater
import common.feature.orderTracker.model.courierShouldBeVisibleOnMap
import common.model.Coordinates
import common.model.OrderType
import common.datatypes.nonEmptyListOf

/**
 * Binding stays internal. Callers outside the module only see the camera-move and drag callbacks.
 */
interface OrderTrackerCameraViewModel : OrderTrackerCameraViewModelExternal {
    fun bind(input: Input): Output

    fun output(): Output

    data class Input(
        val state: Observable<OrderTrackerState>,
        val courierMarker: Observable<CourierMarkerForExtrapolation?>,
        val animateToMarkerType: Observable<MarkerType>,
        val animateToOverview: Observable<Unit>,
    )

    data class Output(
        val cameraState: Observable<CameraState>,
        val automatedMovementToMarkerType: Observable<MarkerType?>,
    )
}

/**
 * Maps an automated camera animation to the camera state it moves to.
 */
internal fun cameraStateForAutomatedAnimation(automatedCameraAnimation: AutomatedCameraAnimation): CameraState {
    // Loading and courier animations frame the whole order; the confirming stages focus on the
    // restaurant marker.
    return when (automatedCameraAnimation) {
        AutomatedCameraAnimation.LOADED, AutomatedCameraAnimation.COURIER -> CameraState.Overview
        AutomatedCameraAnimation.CONFIRMING, AutomatedCameraAnimation.CONFIRMED -> CameraState.Marker(
            MarkerType.RESTAURANT
        )
    }
}

/**
 * Checks the courier's delivery status and returns whether its in transit to the customer or
 * greater
 */
private fun OrderTrackerState.Processing.courierIsInTransitToCustomerOrGreater(): Boolean {
    // A missing delivery status counts as not yet in transit, so the restaurant stays in the
    // framing.
    return courierDeliveryStatus?.courierIsInTransitToCustomerOrGreater() ?: false
}

/**
 * Checks if the courier should be visible on the map.
 *
 * When no coordinates are given and the courier is parked at the customer, the first known
 * courier location is used instead.
 */
internal fun OrderTrackerState.Processing.courierShouldBeVisibleOnMap(
    courierCoordinates: Coordinates?
): Boolean {
    if (courierDeliveryStatus != null) {
        // Without given coordinates, the first known courier location is used only while parked at
        // the customer; otherwise null is passed on.
        return courierDeliveryStatus.courierShouldBeVisibleOnMap(
            courierCoordinates
                ?: if (courierDeliveryStatus == DeliveryStatus.PARKED_AT_CUSTOMER) this.courierLocations.firstOrNull()
                else null
        )
    } else {
        return false
    }
}

/**
 * Returns the camera movement that frames the whole order, or null for order types other than
 * pickup and delivery.
 */
fun getOverviewCameraMovement(
    state: OrderTrackerState.Processing,
    courierAnimatedCoordinate: Coordinates?,
    animated: Boolean
): CameraMovement? =
    if (state.orderType == OrderType.PICKUP) {
        // Pickup centres on the restaurant at zoom 16 and always animates, whatever `animated`
        // says.
        CameraMovement.MoveToCoordinatesWithZoom(
            coordinates = state.restaurantLocation,
            zoom = 16f,
            type = MovementType.Animated()
        )
    } else if (state.orderType == OrderType.DELIVERY) {
        val customerCoordinates = state.customerLocation
        // From transit to the customer onward the restaurant leaves the bounds, so only the
        // remaining route is framed.
        val restaurantCoordinates = if (!state.courierIsInTransitToCustomerOrGreater()) {
            state.restaurantLocation
        } else null
        // Null drops out through toList, so a hidden courier marker adds no point.
        val animatedCourierCoordinates = if (state.courierMarkerIsVisible) {
            courierAnimatedCoordinate
        } else null

        val extraStepsCoordinates = state.courierExtraSteps
            .filter { it.enabled }
            .map { it.coordinates }
        // The customer is always present, so the list is never empty; customer, restaurant,
        // courier and two enabled steps give five points.
        CameraMovement.createMoveToBoundaries(
            points = nonEmptyListOf(customerCoordinates)
                .plus(restaurantCoordinates.toList())
                .plus(animatedCourierCoordinates.toList())
                .plus(extraStepsCoordinates),
            animated = animated
        )
    } else {
        // Other order types produce no camera movement.
        null
    }
