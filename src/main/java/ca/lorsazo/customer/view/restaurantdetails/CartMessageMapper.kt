/*
 * Wraps a list of strings in a CartMessage dialog value for an Rx map step.
 */
package ca.lorsazo.customer.view.restaurantdetails

import io.reactivex.functions.Function

internal object CartMessageMapper : Function<List<String>, RestaurantDetailDialogs.CartMessage> {
    override fun apply(it: List<String>) = RestaurantDetailDialogs.CartMessage(it)
}
