/*
 * Pulls the loaded RestaurantSummaries out of a Success state. It takes exactly the type
 * SuccessStateFilter emits.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.`in`.RestaurantSummaries
import ca.lorsazo.customer.services.RestaurantSummariesState

import io.reactivex.functions.Function

internal object SummaryValueMapper :
    Function<RestaurantSummariesState.Success, RestaurantSummaries> {
    override fun apply(t: RestaurantSummariesState.Success) = t.value
}
