/*
 * Callback through which the restaurant catalog reports a tapped store with its grocery menu
 * parameters.
 */
package ca.lorsazo.customer.features.restaurants.navigation

import ca.lorsazo.customer.menu.groceries.concrete.navigation.GroceriesMenuParameters

interface IRestaurantCatalogDelegate {
  fun storeClicked(params: GroceriesMenuParameters)
}
