/*
 * Rx function that gives true when the optional string is empty (None).
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option

import io.reactivex.functions.Function

internal object OfferMessageHiddenPredicate : Function<Option<String>, Boolean> {
    override fun apply(t: Option<String>) = t.isEmpty()
}
