/*
 * Implements the review-completed actions by forwarding each one to an injected delegate: the
 * three tracking calls go straight to analytics, and the review request goes through a delayed
 * coroutine.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.viewmodel

import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import ca.lorsazo.customer.orderreview.concrete.data.provider.IRequestPlayStoreReview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal class ReviewCompletedViewModel(
    private val requestPlayStoreReview: IRequestPlayStoreReview,
    val analytics: IOrderReviewAnalyticsDelegate
) : IReviewCompletedViewModel() {

    override fun requestPlayStoreReview() {
        viewModelScope.launch {
            // Waits 2,000 ms first; because this runs in viewModelScope, clearing the ViewModel
            // during the wait cancels the request.
            delay(REQUEST_PLAY_STORE_REVIEW_DELAY)
            requestPlayStoreReview.requestPlayStoreReview()
        }
    }

    override fun trackReviewRateApplicationClicked() {
        analytics.trackReviewRateApplicationClicked()
    }

    override fun trackReviewInviteFriendsClicked() {
        analytics.trackReviewInviteFriendsClicked()
    }

    override fun trackPostNegativeOrderFeedbackChat() {
        analytics.trackPostNegativeOrderFeedbackChat()
    }

    companion object {
        const val REQUEST_PLAY_STORE_REVIEW_DELAY = 2_000L
    }
}
