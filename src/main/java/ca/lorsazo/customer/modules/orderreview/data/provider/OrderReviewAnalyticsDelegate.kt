/*
 * Turns order-review screen changes and clicks into analytics events. setScreen both reports the
 * screen and records the destination that getReviewTypeProvider later returns, so those two
 * methods share one piece of mutable state. Most methods forward a fixed event to the injected
 * Analytics, while trackAdjustEvent calls the Adjust SDK directly. Boolean flags choose between
 * the restaurant and courier variants of the same event.
 */
package ca.lorsazo.customer.modules.orderreview.data.provider

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.orderreview.api.data.model.Destination
import ca.lorsazo.customer.orderreview.api.data.provider.IOrderReviewAnalyticsDelegate
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class OrderReviewAnalyticsDelegate(
  private val analytics: Analytics
) : IOrderReviewAnalyticsDelegate {

  // we're setting the default screen to Courier Review
  private var currentDestination: Destination = Destination.COURIER_REVIEW

  /**
   * Returns COURIER_REVIEW until setScreen is first called, and after that the latest destination
   * passed to it.
   */
  override fun getReviewTypeProvider(): Destination {
      return currentDestination
  }

  override fun setScreen(destination: Destination) {
      currentDestination = destination
      // The when is used as an expression, so a new Destination value will not compile until it
      // gets a Screen mapping here.
      val screen = when (destination) {
        Destination.COURIER_REVIEW -> Screen.COURIER_REVIEW
        Destination.RESTAURANT_REVIEW -> Screen.RESTAURANT_REVIEW
        Destination.COMPLETED -> Screen.COMPLETED_REVIEW
      }
      analytics.setScreen(screen)
    }

  override fun trackAdjustEvent() {
      // Sends a fixed event token to the static Adjust API instead of going through the injected
      // analytics.
      val adjustEvent = AdjustEvent("5oi8n3")
      Adjust.trackEvent(adjustEvent)
  }

  override fun trackBackToCourierReview() {
      analytics.trackEvent(Event.Click.BackToCourierReview)
  }

  override fun trackChatWithSupportEvent() {
      analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewChatWithSupportClicked)
  }

  override fun trackPostNegativeOrderFeedbackChat() {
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

  override fun trackSubmitReview(
    trackRestaurant: Boolean,
    isPositiveReview: Boolean
  ) {
    // A false flag means courier and a true flag means restaurant. For example, trackRestaurant =
    // true with isPositiveReview = false sends RestaurantReviewSubmitNegative.
    if (!trackRestaurant) {
      if (isPositiveReview) {
          analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewSubmitPositive)
      } else {
          analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewSubmitNegative)
      }
    } else {
      if (isPositiveReview) {
          analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewSubmitPositive)
      } else {
          analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewSubmitNegative)
      }
    }
  }

    override fun trackThumbsDownClickEvent(trackRestaurant: Boolean) {
        // The flag means the same as in trackSubmitReview: true picks the restaurant event and
        // false picks the courier one.
        if (trackRestaurant) {
            analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewThumbsDownClicked)
        } else {
            analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewThumbsDownClicked)
        }
    }

    override fun trackThumbsUpClickEvent(trackRestaurant: Boolean) {
        if (trackRestaurant) {
            analytics.trackEvent(GoogleTagManager.Engagement.RestaurantReviewThumbsUpClicked)
        } else {
            analytics.trackEvent(GoogleTagManager.Engagement.CourierReviewThumbsUpClicked)
        }
    }

    override fun trackToRestaurantReview() {
        analytics.trackEvent(Event.Click.ToRestaurantReview)
    }

}
