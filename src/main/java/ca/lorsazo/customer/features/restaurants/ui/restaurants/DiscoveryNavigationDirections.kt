/*
 * Maps discovery carousel events to home-fragment NavDirections: a restaurant opens the step-three
 * trampoline, and view-all events open the full carousel or favourites list.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.discovery.ui.carousel.DiscoveryCarouselNavigation
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params

internal object DiscoveryNavigationDirections : (DiscoveryCarouselNavigation) -> NavDirections {
    override fun invoke(destination: DiscoveryCarouselNavigation) = when(destination) {
        is DiscoveryCarouselNavigation.RestaurantDetails -> {
            // The second Step3Params argument is true only when the summary's promotionId is
            // non-null.
            HomeFragmentDirections.toStep3Trampoline(Step3Params(
                destination.summary,
                destination.summary.promotionId != null
            ))
        }
        is DiscoveryCarouselNavigation.ViewAllRestaurants -> {
            HomeFragmentDirections.restaurantListToAllCarouselRestaurant(destination.carouselParams)
        }
        // ViewAllFavourites is matched by value rather than with is, so it is a single object that
        // carries no data.
        DiscoveryCarouselNavigation.ViewAllFavourites -> {
            HomeFragmentDirections.restaurantListToAllFavourites()
        }
    }
}
