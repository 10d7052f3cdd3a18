/*
 * Lists where the splash screen can navigate. Search, OrderTracker and OrderReview carry the data
 * their destination needs, and the other destinations are objects with no data.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderSummary

sealed class SplashNavigation {
    object Start : SplashNavigation()
    object YourAccount : SplashNavigation()
    object OrderHistory : SplashNavigation()
    object Restaurants : SplashNavigation()
    data class Search(val search: String) : SplashNavigation()
    data class OrderTracker(val order: OrderSummary) : SplashNavigation()
    data class OrderReview(val customerId: String, val numberNumber: Int) : SplashNavigation()
    object ReferFriend : SplashNavigation()
}
