/*
 * Maps restaurant list navigation events to destinations: a restaurant opens the step-3
 * trampoline, and the filter event opens the sort dialog with default parameters.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import kotlin.jvm.internal.Lambda

internal object ListNavigationMapper : Lambda<NavDirections>(1), (RestaurantsNavigation) -> NavDirections {

    override fun invoke(restaurantsNavigation: RestaurantsNavigation): NavDirections {
        // Step3Params takes the restaurant and a flag that is true only when its promotionId is
        // non-null; for example, a restaurant with promotionId null gives false, while any
        // non-null id gives true.
        return when (restaurantsNavigation) {
            is RestaurantsNavigation.RestaurantDetails -> HomeFragmentDirections.toStep3Trampoline(
                Step3Params(
                    restaurantsNavigation.restaurant,
                    restaurantsNavigation.restaurant.promotionId != null
                )
            )
            is RestaurantsNavigation.FilterDialog -> HomeFragmentDirections.restaurantListToSortDialog(
                RestaurantSortDialogParams()
            )
        }
    }
}
