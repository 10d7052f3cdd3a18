/*
 * Returns true only for a RestaurantSummariesState.Success; null and every other state give false.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

private object HomeViewModelImplSetUpDelayedActionsRestaurantsStateObs2 : Function1<RestaurantSummariesState?, RestaurantSummariesState.Success> {
    override fun invoke(it: RestaurantSummariesState?) = it as RestaurantSummariesState.Success
}
