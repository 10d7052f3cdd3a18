/*
 * Declares consumers into which a host pushes a restaurant summary and full restaurant-with-menu
 * data for the header.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.RestaurantWithMenu

import io.reactivex.functions.Consumer

interface RestaurantDetailHeaderComponent {
    val summaryReceived: Consumer<RestaurantSummary>
    val restaurantUpdated: Consumer<RestaurantWithMenu>
}
