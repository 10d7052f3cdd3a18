/*
 * Turns a cuisine tiles navigation value into NavDirections: ViewAll leads to all cuisines and
 * RestaurantList to the sortable restaurant list.
 */
package ca.lorsazo.customer.features.restaurants.ui

import androidx.navigation.NavDirections

import bolts.ExecutorException

import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections

import kotlin.jvm.internal.Lambda

/** Maps a cuisine tiles navigation event to the matching navigation directions. */
internal class RestaurantsFragmentCuisineTilesNavigation21 : Lambda<NavDirections>(1),
    Function1<CuisineTilesNavigation, NavDirections> {

    override fun invoke(destination: CuisineTilesNavigation): NavDirections {
        val navDirections: NavDirections
        if (destination is CuisineTilesNavigation.ViewAll) {
            navDirections = HomeFragmentDirections.restaurantListToAllCuisines()
        } else if (destination is CuisineTilesNavigation.RestaurantList) {
            // The parameters carried by the RestaurantList value go into the directions unchanged.
            navDirections = HomeFragmentDirections.restaurantListToSortableRestaurantList(destination.parameters)
        } else {
            // Any other CuisineTilesNavigation value ends here with an ExecutorException built
            // with a null argument, so no directions are returned.
            throw ExecutorException(null)
        }
        return navDirections
    }

    /**
     * The class keeps no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = RestaurantsFragmentCuisineTilesNavigation21()
    }
}
