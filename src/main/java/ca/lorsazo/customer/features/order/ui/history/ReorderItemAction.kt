/*
 * Handles a reorder tap: it remembers the tapped item, fires the reorder trigger, then shows the
 * reorder progress indicator.
 */
package ca.lorsazo.customer.features.order.ui.history

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

internal class ReorderItemAction(
        private val reorderClickedItem: BehaviorRelay<DisplayOrderHistoryItem.DisplayOrderItem>,
        private val handleReorder: PublishRelay<Unit>,
        private val viewModel: OrderHistoryViewModelImpl
) : (DisplayOrderHistoryItem.DisplayOrderItem) -> Unit {
    override fun invoke(p1: DisplayOrderHistoryItem.DisplayOrderItem) {
        // The item is set before the trigger fires, so handlers of handleReorder find it already
        // in the behavior relay.
        reorderClickedItem.accept(p1)
        handleReorder.accept(Unit)
        viewModel.reorderProgressVisibilityRelay.accept(true)
    }
}
