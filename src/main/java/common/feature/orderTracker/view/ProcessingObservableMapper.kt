/*
 * Wraps a Processing state in a one-item observable and any other state in an empty one, so
 * flattening the results drops non-Processing states.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import common.feature.orderTracker.model.OrderTrackerState

/** Map an Order Tracker state to an observable, filtering not-processing states. */
internal object ProcessingObservableMapper: ((OrderTrackerState) -> Observable<OrderTrackerState>) {
    override fun invoke(state: OrderTrackerState): Observable<OrderTrackerState> {
        val processing = state is OrderTrackerState.Processing
        return if (processing) {
            observableOf(state)
        } else {
            // The empty observable completes without emitting, so downstream never receives a null
            // or placeholder.
            observableOfEmpty()
        }
    }
}
