package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.RestaurantMarker

import types.Tuple2

internal object SetupRestaurantMarkerProcessingPair : (RestaurantMarker, OrderTrackerState) -> Tuple2<RestaurantMarker, OrderTrackerState.Processing>? {
    override fun invoke(
            restaurantMarker: RestaurantMarker,
            state: OrderTrackerState
    ): Tuple2<RestaurantMarker, OrderTrackerState.Processing>? {
        // Any non-processing state gives null, so callers can drop it; the marker itself is never
        // inspected.
        return if (state is OrderTrackerState.Processing) {
            // Combine the restaurant marker and the processing state into a tuple of type
            // <RestaurantMarker, OrderTrackerState>
            Tuple2(restaurantMarker, state)
        } else null
    }
}
