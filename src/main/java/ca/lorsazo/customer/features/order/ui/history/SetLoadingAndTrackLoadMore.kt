/*
 * Reacts to a load-more signal by ignoring the Boolean it receives, pushing true into trueLoading
 * and logging the OrderHistoryLoadMore engagement event.
 */
package ca.lorsazo.customer.features.order.ui.history

import ca.lorsazo.customer.analytics.events.GoogleTagManager
import com.jakewharton.rxrelay2.BehaviorRelay

internal class SetLoadingAndTrackLoadMore(
        private val trueLoading: BehaviorRelay<Boolean>,
        private val viewModel: OrderHistoryViewModelImpl
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        trueLoading.accept(true)
        viewModel.trackEvent(GoogleTagManager.Engagement.OrderHistoryLoadMore)
    }
}
