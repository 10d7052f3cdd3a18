/*
 * Returns true only when the restaurant marker is the Progress subtype, and false for every other
 * marker.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.RestaurantMarker

internal object SetupRestaurantMarkerProgress : (RestaurantMarker) -> Boolean {
    override fun invoke(restaurantMarker: RestaurantMarker): Boolean {
        return restaurantMarker is RestaurantMarker.Progress
    }
}
