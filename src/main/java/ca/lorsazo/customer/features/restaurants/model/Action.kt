/*
 * Declares five fixed action kinds, with NONE as the explicit no-action value.
 */
package ca.lorsazo.customer.features.restaurants.model

enum class Action {
    NONE,
    RESTAURANT,
    WEB_LINK,
    SEARCH,
    OFFER,
}
