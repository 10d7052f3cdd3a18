/*
 * Maps a summaries state to an arrow Option of its summaries, so callers treat every non-success
 * state alike.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.core_android.extensions.exhaustive

internal object RestaurantSummariesStateToOption : (RestaurantSummariesState) -> Option<RestaurantSummaries> {
    override fun invoke(state: RestaurantSummariesState): Option<RestaurantSummaries> {
        // The when is an expression over a sealed class with no else branch, so a new state fails
        // compilation until it is mapped here.
        return when (state) {
            RestaurantSummariesState.Error.Network,
            RestaurantSummariesState.Error.AddressNotCovered,
            RestaurantSummariesState.Loading -> None
            is RestaurantSummariesState.Success -> state.value.toOption()
        }.exhaustive
    }
}
