/*
 * Holds one observable emitter and forwards each state and status pair it is called with as a
 * single Tuple2 item.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.ObservableEmitter

import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus

import kotlin.Unit

import types.Tuple2

internal class StartOrReplayTrackingEmitSession(
        private val emitter: ObservableEmitter<Tuple2<OrderTrackerState, OrderTrackerStatus>>
) : (OrderTrackerState, OrderTrackerStatus) -> Unit {
    /**
     * Only onNext is called, never onComplete or onError, so each call adds one item.
     */
    override fun invoke(state: OrderTrackerState, status: OrderTrackerStatus) {
        // Emit each state and status as a tuple
        emitter.onNext(Tuple2(state, status))
    }

}
