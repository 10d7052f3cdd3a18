/*
 * True only while the restaurant summaries state is Loading, while success and error states map to
 * false.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.RestaurantSummariesState

internal object RestosLoadingPredicate :
    io.reactivex.functions.Function<RestaurantSummariesState, Boolean> {

    override fun apply(it: RestaurantSummariesState) =
        it is RestaurantSummariesState.Loading
}
