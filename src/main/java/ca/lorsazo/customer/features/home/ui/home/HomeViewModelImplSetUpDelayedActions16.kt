/*
 * Keeps a restaurants, deep-link and sort-option triple only when the latest deep link is a
 * cuisine detail. It returns Some(Tuple3) holding the same summaries, the cast CuisineDetail and
 * the sort option, or None otherwise.
 */
package ca.lorsazo.customer.features.home.ui.home

import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.services.deeplink.DelayedAction
import types.Either

private object HomeViewModelImplSetUpDelayedActions16 : Function1<Triple<RestaurantSummaries, Option<DelayedAction.DeepLinkAction>, SortOption>, Option<Tuple3<RestaurantSummaries, DelayedAction.DeepLinkAction.CuisineDetail, SortOption>>> {
    override fun invoke(triple: Triple<RestaurantSummaries, Option<DelayedAction.DeepLinkAction>, SortOption>): Option<Tuple3<RestaurantSummaries, DelayedAction.DeepLinkAction.CuisineDetail, SortOption>> {
        val restaurantSummaries = triple.first
        val latestAction = triple.second
        val sortOption = triple.third
        // The safe cast turns any other DeepLinkAction into None, so a mismatched action and an
        // absent one both end up as None.
        val latestActionValues = latestAction.flatMap { Option.fromNullable(it as? DelayedAction.DeepLinkAction.CuisineDetail) }

        return latestActionValues.flatMap { Some(Tuple3(restaurantSummaries, it, sortOption)) }
    }

}
