/*
 * Sealed ViewModel base with four abstract actions, implemented by ReviewCompletedViewModel, so
 * callers can depend on this type alone.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.reviewcomplete.viewmodel

import androidx.lifecycle.ViewModel

sealed class IReviewCompletedViewModel : ViewModel() {
    abstract fun requestPlayStoreReview()
    abstract fun trackReviewRateApplicationClicked()
    abstract fun trackReviewInviteFriendsClicked()
    abstract fun trackPostNegativeOrderFeedbackChat()
}
