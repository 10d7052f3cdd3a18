/*
 * Direction of a favourite toggle, sent as a lowercase string.
 */
package ca.lorsazo.customer.analytics.events

enum class FavouriteClickState(val value: String) {
    LIKE("like"),
    UNLIKE("unlike")
}
