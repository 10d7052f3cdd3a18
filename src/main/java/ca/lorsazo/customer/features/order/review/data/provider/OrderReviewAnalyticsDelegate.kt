/*
 * Reports order-review screens and user actions to analytics, and remembers which review
 * destination was last shown. setScreen is the only writer of currentDestination, so
 * getReviewTypeProvider returns COURIER_REVIEW until setScreen is first called. Each track method
 * sends exactly one event. Methods that take trackRestaurant choose between a restaurant variant
 * and a courier variant.
 */
package ca.lorsazo.customer.features.order.review.data.provider

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.concrete.data.provider.IOrderReviewAnalyticsDelegate
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class OrderReviewAnalyticsDelegate(
    private val analytics: Analytics,
) : IOrderReviewAnalyticsDelegate {

    private var currentDestination: Destination = Destination.COURIER_REVIEW

    override fun getReviewTypeProvider(): Destination = currentDestination

    override fun setScreen(destination: Destination) {
        currentDestination = destination
        analytics.setScreen(
            when (destination) {
                Destination.COURIER_REVIEW -> Screen.COURIER_REVIEW
                Destination.RESTAURANT_REVIEW -> Screen.RESTAURANT_REVIEW
                Destination.COMPLETED -> Screen.COMPLETED_REVIEW
            }
        )
    }

    override fun trackAdjustEvent() {
        // Goes straight to the static Adjust SDK rather than the injected analytics. It sends one
        // fixed token string on every call.
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
    }
    override fun trackBackToCourierReview() {
        analytics.trackEvent(Event.Click.BackToCourierReview)
    }
    override fun trackChatWithSupportEvent(){
        analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewChatWithSupportClicked)

    }
    override fun trackPostNegativeOrderFeedbackChat(){
        analytics.trackEvent(GoogleTagManager.Chat.PostNegativeOrderFeedbackChat)
    }

    override fun trackReviewInviteFriendsClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.ReviewInviteFriendsClicked)

    }
    override fun trackReviewLater() {
        analytics.trackEvent(Event.Click.ReviewLater)
    }

    override fun trackReviewRateApplicationClicked() {
        analytics.trackEvent(GoogleTagManager.Engagement.ReviewRateApplicationClicked)
    }
    override fun trackSubmitReview(trackRestaurant: Boolean, isPositiveReview: Boolean) {
        // trackRestaurant picks restaurant over courier, and isPositiveReview picks positive over
        // negative. For example, false and true sends CourierReviewSubmitPositive. Without braces,
        // each else pairs with the nearest if, which gives four outcomes.
        if(!trackRestaurant)
            if(isPositiveReview)
                analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewSubmitPositive)
            else
                analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewSubmitNegative)
        else
            if(isPositiveReview)
                analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewSubmitPositive)
            else
                analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewSubmitNegative)

    }

    /**
     * True sends the restaurant thumbs-down event; false sends the courier one.
     */
    override fun trackThumbsDownClickEvent(trackRestaurant: Boolean) {
        if(trackRestaurant)
            analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewThumbsDownClicked)
        else
            analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewThumbsDownClicked)
    }

    /**
     * True sends the restaurant thumbs-up event; false sends the courier one.
     */
    override fun trackThumbsUpClickEvent(trackRestaurant: Boolean) {
        if(trackRestaurant)
            analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewThumbsUpClicked)
        else
            analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewThumbsUpClicked)

    }

    override fun trackToRestaurantReview() {
        analytics.trackEvent(Event.Click.ToRestaurantReview)
    }

}
