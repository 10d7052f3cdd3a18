/*
 * Keeps only the second element of the pair. The deep-link Option is returned as received, whether
 * Some or None, and the lifecycle event is discarded.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState

private object HomeViewModelImplSetUpDelayedActionsRestaurantsStateObs1 : Function1<RestaurantSummariesState?, Boolean> {
    override fun invoke(it: RestaurantSummariesState?) = it is RestaurantSummariesState.Success
}
