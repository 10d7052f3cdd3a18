/*
 * Maps each Unit event to the single FilterDialog navigation target and ignores the input.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object FilterDialogFunction : Function<Unit, RestaurantsPickupNavigation.FilterDialog> {
    override fun apply(it: Unit): RestaurantsPickupNavigation.FilterDialog =
        RestaurantsPickupNavigation.FilterDialog
}
