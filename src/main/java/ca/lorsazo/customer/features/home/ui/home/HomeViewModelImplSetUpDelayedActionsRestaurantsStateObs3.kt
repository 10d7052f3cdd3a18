/*
 * Casts the state to Success and throws for null or any other state, so callers need a Success
 * check first.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries

private object HomeViewModelImplSetUpDelayedActionsRestaurantsStateObs3 : Function1<RestaurantSummariesState.Success, RestaurantSummaries> {
    override fun invoke(it: RestaurantSummariesState.Success) = it.value
}
