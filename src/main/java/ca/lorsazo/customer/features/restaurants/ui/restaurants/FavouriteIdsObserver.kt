/*
 * Forwards each emission's restaurant ids into vm.favouritesIdList, suspending while the flow is
 * collected.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

suspend fun RestaurantsFragment.observeFavouriteIds() {
    favouritesVM.getFavouriteListFlow().collect { restaurantIds ->
        vm.favouritesIdList.accept(restaurantIds.map { it.id })
    }
}
