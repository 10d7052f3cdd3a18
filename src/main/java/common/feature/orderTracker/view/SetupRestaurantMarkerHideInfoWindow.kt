/*
 * Maps a restaurant marker to the result of withInfoWindowVisible(false), whatever its current
 * visibility.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.RestaurantMarker

internal object SetupRestaurantMarkerHideInfoWindow : (RestaurantMarker) -> RestaurantMarker {
    override fun invoke(restaurantMarker: RestaurantMarker): RestaurantMarker {
        // Hide any visible info window
        return restaurantMarker.withInfoWindowVisible(false)
    }
}
