/*
 * RxJava mapper that reduces a restaurant summary to its name string.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.RestaurantSummary

import io.reactivex.functions.Function

internal object RestaurantNameMapper : Function<RestaurantSummary, String> {
    override fun apply(it: RestaurantSummary) = it.name
}
