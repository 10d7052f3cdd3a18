/*
 * Multi-pooling view model contract: bind supplies the order tracker state stream, and the result
 * is read through the inherited callback.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.OrderTrackerState

interface OrderTrackerMultiPoolingViewModel : OrderTrackerMultiPoolingViewModelExternal {

    data class Input(
        val state: Observable<OrderTrackerState>
    )

    fun bind(input: Input)
}
