/*
 * Replaces a restaurant's menu with the one the view model returns after adding popular items to
 * it, and copies every other field of the restaurant unchanged.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

internal class AddPopularItems(
  private val viewModel: RestaurantDetailsViewModelImpl
) : (RestaurantWithMenu) -> RestaurantWithMenu {
  override fun invoke(restaurant: RestaurantWithMenu): RestaurantWithMenu =
    restaurant.copy(menu = viewModel.addPopularItemsToMenu(restaurant.menu))
}
