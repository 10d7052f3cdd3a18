/*
 * Declares the tiles view model. Input bundles the streams that bind wires in, and the outputs
 * come from the external interface it extends.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.MarkerType
import common.feature.orderTracker.model.OrderTrackerState
import common.feature.orderTracker.model.OrderTrackerStatus
import common.model.OrderStatus

interface OrderTrackerTilesViewModel : OrderTrackerTilesViewModelExternal {
    data class Input(
        val start: Observable<Unit>,
        val state: Observable<OrderTrackerState.Processing>,
        val status: Observable<OrderTrackerStatus>,
        val resetTiles: Observable<Unit>,
        val switchToTileForMarkerType: Observable<MarkerType>
    )

    fun bind(input: Input)
}

/**
 * A pending order only needs to be cancellable; any other status also requires a subscription to
 * extended self-cancellation.
 */
val OrderTrackerState.Processing.shouldShowCancelButton: Boolean
    get() = if (orderStatus == OrderStatus.PENDING) {
        isOrderCancellable
    } else {
        isOrderCancellable && subscribeToExtendedSelfCancellation
    }
