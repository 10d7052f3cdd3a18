/*
 * Maps a Processing state to navigation. If the cancel button is hidden, it emits one SupportChat
 * event. Otherwise it completes without emitting.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.observableOfEmpty

import common.feature.orderTracker.model.OrderTrackerNavigation
import common.feature.orderTracker.model.OrderTrackerState

private object OrderTrackerViewModelImplSetupCancelDialog9 : (OrderTrackerState.Processing) -> Observable<OrderTrackerNavigation> {
    override fun invoke(it: OrderTrackerState.Processing): Observable<OrderTrackerNavigation> {

        // This uses the same condition as SetupCancelDialog11, so both treat the same states as
        // leading to support chat.
        return if (!it.shouldShowCancelButton) {

            observableOf(OrderTrackerNavigation.SupportChat)

        } else {

            observableOfEmpty()

        }
    }
}
