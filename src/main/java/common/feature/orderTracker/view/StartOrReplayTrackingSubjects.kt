/*
 * Publishes one state, status and recording JSON by pushing each into the matching view model
 * subject, cast to DefaultSubject.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.subject.DefaultSubject

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus

import kotlin.Unit

internal class StartOrReplayTrackingSubjects(
        private val viewModel: OrderTrackerViewModelImpl
) : (OrderTrackerState, OrderTrackerStatus, String?) -> Unit {
    /**
     * The pushes run in order: states, then statuses, then recordingJson. A states subscriber can
     * run before the new status arrives, and a null recordingJson is still emitted.
     */
    override fun invoke(
            state: OrderTrackerState,
            status: OrderTrackerStatus,
            recordingJson: String?
    ) {
        (viewModel.states as DefaultSubject<OrderTrackerState>).onNext(state)
        (viewModel.statuses as DefaultSubject<OrderTrackerStatus>).onNext(status)
        (viewModel.recordingJson as DefaultSubject<String?>).onNext(recordingJson)
    }

}
