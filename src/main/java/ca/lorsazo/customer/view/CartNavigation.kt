/*
 * Destinations from the cart: restaurant detail and checkout carry the data they need, while back
 * and login carry none.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.view.checkout.CheckoutParams

sealed class CartNavigation {
    data class RestaurantDetail(val restaurant: RestaurantSummary) : CartNavigation()
    data class Checkout(val params: CheckoutParams) : CartNavigation()
    object Back : CartNavigation()
    object Login : CartNavigation()
}
