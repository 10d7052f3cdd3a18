/*
 * Declares the analytics calls the order review flow makes, such as review submission, thumbs up
 * or down, invite, rate-app and support chat events.
 */
package ca.lorsazo.customer.orderreview.api.data.provider

import ca.lorsazo.customer.orderreview.api.data.model.Destination

interface IOrderReviewAnalyticsDelegate {
    fun trackSubmitReview(
        trackRestaurant:Boolean,
        isPositiveReview: Boolean
    )

    fun trackAdjustEvent(
    )

    fun trackReviewInviteFriendsClicked()

    fun trackReviewLater()

    fun trackReviewRateApplicationClicked()

    fun trackBackToCourierReview()

    fun trackToRestaurantReview()

    /**
     * The thumbs and submit events take a trackRestaurant flag, which is passed straight through
     * to the implementation.
     */
    fun trackThumbsUpClickEvent(trackRestaurant:Boolean)

    fun trackThumbsDownClickEvent(trackRestaurant:Boolean)

    fun trackPostNegativeOrderFeedbackChat()

    fun trackChatWithSupportEvent()

    /**
     * The current Destination is read here and set through setScreen.
     */
    fun getReviewTypeProvider():Destination

    fun setScreen(destination:Destination)
}
