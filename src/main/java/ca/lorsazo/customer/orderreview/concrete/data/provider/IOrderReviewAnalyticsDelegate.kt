/*
 * Analytics hooks for the order review flow: click, submission, navigation and support events. It
 * also keeps the current Destination, stored through setScreen and read back through
 * getReviewTypeProvider.
 */
package ca.lorsazo.customer.orderreview.concrete.data.provider

import ca.lorsazo.customer.orderreview.api.data.model.Destination

interface IOrderReviewAnalyticsDelegate {
    fun trackSubmitReview(trackRestaurant: Boolean, isPositiveReview: Boolean)
    fun trackThumbsDownClickEvent(trackRestaurant: Boolean)
    fun trackThumbsUpClickEvent(trackRestaurant: Boolean)
    fun trackReviewInviteFriendsClicked()
    fun trackReviewRateApplicationClicked()
    fun trackPostNegativeOrderFeedbackChat()
    fun trackToRestaurantReview()
    fun trackBackToCourierReview()
    fun trackReviewLater()
    fun trackAdjustEvent()
    fun trackChatWithSupportEvent()
    fun setScreen(destination: Destination)
    /**
     * The screen last set through setScreen.
     */
    fun getReviewTypeProvider(): Destination
}
