/*
 * Maps discovery carousel events from discoveryCarouselVM into NavDirections: a restaurant tap
 * opens the step-3 trampoline with its summary, and the view-all actions open the carousel or
 * favourites lists.
 */
package ca.lorsazo.customer.features.restaurants.ui

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import io.reactivex.Observable

class DiscoveryNavigationObservable(private val fragment: RestaurantsFragment) : () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        return fragment.discoveryCarouselVM.navigateTo.map {
            when (it) {
                is DiscoveryCarouselNavigation.RestaurantDetails -> HomeFragmentDirections.toStep3Trampoline(
                    Step3Params(it.summary)
                )
                is DiscoveryCarouselNavigation.ViewAllRestaurants -> HomeFragmentDirections.restaurantListToAllCarouselRestaurant(
                    it.carouselParams
                )
                // ViewAllFavourites is compared by equality rather than with is, so it is one
                // value that carries no data; the when has no else branch, so a new event type
                // needs a case here.
                DiscoveryCarouselNavigation.ViewAllFavourites -> HomeFragmentDirections.restaurantListToAllFavourites()
            }
        }
    }
}
