/*
 * Translates restaurant list events from the fragment's vm into NavDirections: choosing a
 * restaurant opens the step-3 trampoline for it, and the filter event opens the sort dialog.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsNavigation
import androidx.navigation.NavDirections
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import io.reactivex.Observable

class ListNavigationObservable(private val fragment: RestaurantsFragment) : () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        // The sort dialog always starts from default RestaurantSortDialogParams, so nothing from
        // the event is passed to the dialog.
        return fragment.vm.navigateTo.map { target ->
            when (target) {
                is RestaurantsNavigation.RestaurantDetails -> HomeFragmentDirections.toStep3Trampoline(
                    Step3Params(target.restaurant)
                )
                is RestaurantsNavigation.FilterDialog -> HomeFragmentDirections.restaurantListToSortDialog(RestaurantSortDialogParams())
            }
        }
    }
}
