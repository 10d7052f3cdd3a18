/*
 * Courier chat view model contract: bind supplies the order tracker state and intercepted event
 * streams, and results are read through the inherited callback methods.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.OrderTrackerEvent
import common.feature.orderTracker.model.OrderTrackerState

interface OrderTrackerCourierChatViewModel : OrderTrackerCourierChatViewModelExternal {

    data class Input(
        val state: Observable<OrderTrackerState>,
        val interceptedEvent: Observable<OrderTrackerEvent>
    )

    fun bind(input: Input)
}
