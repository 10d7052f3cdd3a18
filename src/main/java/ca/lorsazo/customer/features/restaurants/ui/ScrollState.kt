/*
 * Four scroll states, one of which the OrderType combiner packs into its Tuple3.
 */
package ca.lorsazo.customer.features.restaurants.ui

enum class ScrollState {
    COLLAPSED,
    EXPANDED,
    CLOSED,
    DRAGGING
}
