/*
 * Lists every navigation target the cart screen can emit. Restaurant, checkout and free-item
 * targets carry their parameters, Back and Login carry none, and the alcohol dialog carries its
 * texts.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.features.checkout.ui.CheckoutParams
import ca.lorsazo.customer.features.freeitems.ui.FreeItemParams
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

sealed class CartNavigation {
    data class RestaurantDetail(val restaurant: RestaurantSummary) : CartNavigation()
    data class RestaurantDetailFromCustomDialog(val restaurant: RestaurantSummary) : CartNavigation()
    data class Checkout(val params: CheckoutParams) : CartNavigation()
    data class FreeItemModal(val params: FreeItemParams) : CartNavigation()

    object Back : CartNavigation()
    object Login : CartNavigation()
    /**
     * Along with its texts, this dialog carries a shouldNavigateUp flag that the handler reads.
     */
    data class AlcoholRestrictionDialog(
        val title: String,
        val message: String,
        val buttonText: String,
        val shouldNavigateUp: Boolean,
    ) : CartNavigation()
}
