/*
 * Turns each cuisine-tiles navigation event from the fragment's cuisinesVM into a NavDirections on
 * the home graph, so a subscriber gets ready-to-use destinations. Nothing is subscribed here;
 * invoke only builds the mapped Observable.
 */
package ca.lorsazo.customer.features.restaurants.ui

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.cuisine.ui.restaurant.CuisineRestaurantParams
import ca.lorsazo.customer.features.cuisine.ui.tiles.CuisineTilesNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import io.reactivex.Observable

class CuisineTilesNavigationObservable(private val fragment: RestaurantsFragment) : () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        // Only target.facets reaches CuisineRestaurantParams; nothing else from the event is
        // passed on.
        return fragment.cuisinesVM.navigateTo.map { target ->
            when (target) {
                is CuisineTilesNavigation.CuisineDetailScreen -> HomeFragmentDirections.restaurantListToCuisineRestaurants(
                    CuisineRestaurantParams(
                        cuisineFacets = target.facets
                    )
                )
                is CuisineTilesNavigation.OnboardingPickupMap -> HomeFragmentDirections.pickupTabToOnboardingPickupMap()
            }
        }
    }
}
