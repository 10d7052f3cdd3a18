/*
 * Flattens a restaurant into six values: menu, optional funded offers, id, the alcohol stacked
 * order flag, restaurant type and open flag.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import arrow.core.Tuple6
import arrow.core.toOption
import ca.lorsazo.customer.features.restaurantdetails.model.Menu
import ca.lorsazo.customer.features.restaurantoffers.model.RestaurantFundedOffers
import ca.lorsazo.customer.shim.restaurant.RestaurantType
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

internal object ToMenuTuple : (RestaurantWithMenu) -> Tuple6<Menu, Option<RestaurantFundedOffers>, String, Boolean, RestaurantType, Boolean> {
  override fun invoke(restaurant: RestaurantWithMenu): Tuple6<Menu, Option<RestaurantFundedOffers>, String, Boolean, RestaurantType, Boolean> {
    // A null activeRestaurantOffers becomes None through toOption; the order of the arguments must
    // match the Tuple6 type parameters.
    return Tuple6(restaurant.menu, restaurant.activeRestaurantOffers.toOption(), restaurant.id, restaurant.acceptsAlcoholStackedOrder, restaurant.restaurantType, restaurant.isOpen)
  }
}
