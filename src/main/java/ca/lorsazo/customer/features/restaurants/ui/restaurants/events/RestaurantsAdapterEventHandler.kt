/*
 * Single-method contract a handler implements for one event family.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

fun interface RestaurantsAdapterEventHandler<T : RestaurantAdapterEvent> {
    fun handle(event: T)
}
