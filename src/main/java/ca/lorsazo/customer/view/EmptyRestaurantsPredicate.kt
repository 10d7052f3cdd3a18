/*
 * True only for a successful summaries state whose restaurant list is empty, while loading and
 * error states give false.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.RestaurantSummariesState

internal object EmptyRestaurantsPredicate :
    io.reactivex.functions.Function<RestaurantSummariesState, Boolean> {

    override fun apply(it: RestaurantSummariesState) =
        it is RestaurantSummariesState.Success && it.value.restaurants.isEmpty()
}
