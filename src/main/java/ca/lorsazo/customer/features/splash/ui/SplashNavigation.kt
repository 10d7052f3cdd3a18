/*
 * Lists the destinations the splash screen can route to; object cases carry no data, while data
 * classes carry the identifiers or models each destination needs.
 */
package ca.lorsazo.customer.features.splash.ui

import ca.lorsazo.customer.features.order.model.ActiveOrderSummary
import ca.lorsazo.customer.features.search.model.SearchParameters

sealed class SplashNavigation {
  object Start : SplashNavigation()

  data class Search(val searchParameters: SearchParameters) : SplashNavigation()

  data class OrderReview(
    val customerId: String,
    val numberNumber: Int
  ) : SplashNavigation()

  /**
   * Carries the whole active order summary rather than only an id.
   */
  data class OrderTrackerV2(val order: ActiveOrderSummary) : SplashNavigation()

  object Restaurants : SplashNavigation()

  object OrderHistory : SplashNavigation()

  object ReferFriend : SplashNavigation()

  object Rewards : SplashNavigation()

  object GiftCards : SplashNavigation()

  data class Partnerships(val partnershipId: String) : SplashNavigation()

  object YourAccount : SplashNavigation()

  object AccountSettings : SplashNavigation()

  /**
   * Both ids are required together to build this destination.
   */
  data class SkipPayActivateLogin(
    val recipientId: String,
    val inviteId: String,
  ) : SplashNavigation()
}
