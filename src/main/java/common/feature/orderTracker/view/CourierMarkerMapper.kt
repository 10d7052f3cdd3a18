/*
 * Converts an extrapolation marker into a plain CourierMarker that keeps only its coordinates and
 * angle; a null input stays null.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.CourierMarker
import common.feature.orderTracker.model.CourierMarkerForExtrapolation

internal object CourierMarkerMapper: (CourierMarkerForExtrapolation?) -> CourierMarker? {
    override operator fun invoke(extrapolation: CourierMarkerForExtrapolation?): CourierMarker? =
        extrapolation?.let { CourierMarker(it.coordinates, it.angle) }
}
