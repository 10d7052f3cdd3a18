/*
 * Forwards every offers banner value from the view model into the header component, suspending
 * until collection ends or is cancelled.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal suspend fun RestaurantDetailsFragment.collectOffersBanner(
    headerComponent: RestaurantDetailHeaderFragment
) {
    vm.offersBannerInfoFlow.collect(OffersBannerInfoCollector(headerComponent))
}
