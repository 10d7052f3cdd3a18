/*
 * Maps a tracker state to an observable that emits the order id once if the state is Processing,
 * and otherwise completes without emitting.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty

import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetUpShareOrderTracker1 : (OrderTrackerState) -> Observable<Any> {
    override fun invoke(state: OrderTrackerState): Observable<Any> {

        return if (state is OrderTrackerState.Processing) {

            observableOf(state.orderId)

        } else {

            // Any state other than Processing gives an empty observable, so subscribers get no
            // item.
            observableOfEmpty()

        }
    }
}
