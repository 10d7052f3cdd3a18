/*
 * Lists the banner kinds a Banner can have: OFFER and UNKNOWN.
 */
package ca.lorsazo.customer.cart.api.domain.model.menuitem

enum class BannerType {
    OFFER,
    UNKNOWN
}
