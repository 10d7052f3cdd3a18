/*
 * Contract for carousel view models: callers report tile and view-all clicks, then observe
 * navigateTo for the resulting destinations.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem

import io.reactivex.Observable

import kotlin.Pair

abstract class DiscoveryCarouselViewModel: AnalyticsViewModel() {

    abstract val navigateTo: Observable<DiscoveryCarouselNavigation>
    abstract fun tileClicked(restaurantCarousel: Pair<RestaurantViewItem, String>)
    abstract fun viewAllClicked(carouselTitle:String)
}
