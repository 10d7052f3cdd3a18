/*
 * Filters tracker states for detail tile clicks: a Processing state is emitted once and any other
 * state becomes an empty observable.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty

import common.feature.orderTracker.model.OrderTrackerState

internal object SetupRestaurantDetailTileClicksProcessing : (OrderTrackerState) -> Observable<OrderTrackerState> {
    override operator fun invoke(state: OrderTrackerState): Observable<OrderTrackerState> {
        // An empty observable completes without items, so a non-processing state never reaches
        // later steps.
        return when (state) {
            is OrderTrackerState.Processing -> observableOf(state)
            else -> observableOfEmpty()
        }
    }
}
