package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderTrackerState
import common.model.Coordinates

interface OrderTrackerCourierViewModel {

    data class Input(
        val state: Observable<OrderTrackerState>,
        val currentMarker: Observable<MarkerType>
    )

    /**
     * Each path pairs a camera target and zoom with the coordinates of that path; the marker may
     * be null.
     */
    data class Output(
        val marker: Observable<Marker?>,
        val mapPaths: Observable<List<Pair<CoordinatesWithZoom, List<Coordinates>>>>,
        val extraSteps: Observable<List<Pair<CoordinatesWithZoom, List<Coordinates>>>>
    )

    fun bind(input: Input): Output
}
