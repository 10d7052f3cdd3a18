/*
 * Navigation targets: a restaurant's details, carrying its summary, or a filter dialog without
 * data.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary

sealed class RestaurantsPickupNavigation {

    data class RestaurantDetails(val restaurant: RestaurantSummary) : RestaurantsPickupNavigation()
    object FilterDialog : RestaurantsPickupNavigation()
}
