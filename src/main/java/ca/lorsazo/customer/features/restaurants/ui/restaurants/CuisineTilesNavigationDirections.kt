/*
 * Translates cuisine-tile navigation events into NavDirections generated for the home fragment,
 * one destination per event kind.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections

internal object CuisineTilesNavigationDirections : (CuisineTilesNavigation) -> NavDirections {
    /**
     * The when has no else branch, so a new CuisineTilesNavigation subtype fails to compile here
     * until it is mapped.
     */
    override fun invoke(destination: CuisineTilesNavigation): NavDirections = when(destination) {
        is CuisineTilesNavigation.ViewAll -> HomeFragmentDirections.restaurantListToAllCuisines()
        is CuisineTilesNavigation.RestaurantList -> {
            HomeFragmentDirections.restaurantListToSortableRestaurantList(destination.parameters)
        }
    }
}
