package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Suspends for as long as the favourites flow is collected, turning each emitted list of
 * restaurant summaries into its ids and pushing them to vm.favouritesIdList.
 */
private suspend fun collectFavouriteIds(fragment: RestaurantsFragment) {
    fragment.favouritesVM.favouriteListFlow.collect {
        fragment.vm.favouritesIdList.accept(it.map(RestaurantSummary::id))
    }
}
