/*
 * True for any error state except the AddressNotCovered subtype, which maps to false just as
 * non-error states do.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.RestaurantSummariesState

internal object ErrorStatePredicate :
    io.reactivex.functions.Function<RestaurantSummariesState, Boolean> {

    override fun apply(it: RestaurantSummariesState) =
        it is RestaurantSummariesState.Error && it !is RestaurantSummariesState.Error.AddressNotCovered
}
