/*
 * Turns each tracker state into a stream: a Processing state becomes a one-item observable and any
 * other state an empty one that completes without items.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty

import common.feature.orderTracker.model.OrderTrackerState

internal object SetupResponsibilityDialogStatesChanges : (OrderTrackerState) -> Observable<OrderTrackerState> {
    override fun invoke(state: OrderTrackerState): Observable<OrderTrackerState> {
        // Example: a Processing state yields that same state once, while any other subtype yields
        // nothing.
        return when (state) {
            is OrderTrackerState.Processing -> observableOf(state)
            else -> observableOfEmpty()
        }
    }
}
