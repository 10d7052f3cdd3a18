/*
 * Courier map view model contract: bind takes the order tracker state stream and a current-marker
 * stream. It returns streams for the courier marker, the map paths and the extra steps.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.CourierExtraStep
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.feature.orderTracker.model.MapPath
import common.feature.orderTracker.model.OrderTrackerState
import common.model.Coordinates

interface OrderTrackerCourierViewModel {

    data class Input(
        val state: Observable<OrderTrackerState>,
        val currentMarker: Observable<CourierMarkerForExtrapolation?>
    )

    data class Output(
        val marker: Observable<CourierMarkerForExtrapolation?>,
        val mapPaths: Observable<List<MapPath>>,
        val extraSteps: Observable<List<CourierExtraStep>>
    )

    fun bind(input: Input): Output
}
