/*
 * Wraps a success state's summaries value in an Option, so a null value gives None.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries

internal object SuccessValueOption : (RestaurantSummariesState.Success) -> Option<RestaurantSummaries> {
  override fun invoke(state: RestaurantSummariesState.Success) = state.value.toOption()
}
