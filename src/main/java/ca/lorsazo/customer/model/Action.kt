/*
 * Five action kinds, with NONE meaning no action.
 */
package ca.lorsazo.customer.model

enum class Action() {
    NONE,
    RESTAURANT,
    WEB_LINK,
    SEARCH,
    OFFER,
}
