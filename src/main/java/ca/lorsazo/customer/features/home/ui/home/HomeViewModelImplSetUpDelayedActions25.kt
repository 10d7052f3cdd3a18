/*
 * Returns true only for the ON_RESUME lifecycle event; every other event gives false.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.services.deeplink.DelayedAction

private object HomeViewModelImplSetUpDelayedActions25 : Function1<Triple<RestaurantSummaries, DelayedAction.DeepLinkAction.CuisineDetail, SortOption>, Unit> {
    override fun invoke(it: Triple<RestaurantSummaries, DelayedAction.DeepLinkAction.CuisineDetail, SortOption>) = Unit
}
