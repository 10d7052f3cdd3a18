/*
 * Ignores the Unit trigger and returns the latest restaurant marker unchanged, passing null
 * through as null.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.RestaurantMarker

import kotlin.Unit

internal object SetupRestaurantMarkerPassThroughMarker : (Unit, RestaurantMarker?) -> RestaurantMarker? {
    override fun invoke(unit: Unit, restaurantMarker: RestaurantMarker?): RestaurantMarker? {
        // Pass through the restaurant marker
        return restaurantMarker
    }
}
