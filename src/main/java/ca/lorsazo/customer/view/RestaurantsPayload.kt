/*
 * Pairs list rows, typed from the fragments package, with a closed item's position.
 */
package ca.lorsazo.customer.view

data class RestaurantsPayload(val restaurants: List<ca.lorsazo.customer.fragments.RestaurantsListItem>,
                              val closedItemPosition: Int)
