/*
 * Turns each tracker state into an observable of zero or one item, so when the results are
 * flattened only Processing states remain.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty
import common.feature.orderTracker.model.OrderTrackerState

/** Map an OrderTracker state to an item of the CancelDialog observable. */
internal object CancelDialogProcessingStates : ((OrderTrackerState) -> Observable<OrderTrackerState>) {
    override fun invoke(state: OrderTrackerState): Observable<OrderTrackerState> =
        if (state is OrderTrackerState.Processing) {
            observableOf(state)
        } else {
            // Any non-Processing state gets an empty observable that completes without emitting,
            // so it is dropped rather than passed on as null.
            observableOfEmpty()
        }
}
