package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

// map the restaurant summary to just its name

internal object RestaurantName : (RestaurantSummary) -> String {
    /**
     * The parameter is the whole summary, not a name; only its name is read.
     */
    override fun invoke(restaurantName: RestaurantSummary): String =
        restaurantName.name
}
